/*
 * Final class with no members; it holds no state and defines no behavior.
 */
package webshell.app.main;

public final class EmptyHolder {
}

/*
 * Empty package-private class with no members and no behavior.
 */
package app.client.core.utils;

class Placeholder {
}

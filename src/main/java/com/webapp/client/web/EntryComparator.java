/*
 * Orders map entries by key with String.compareTo, so upper case sorts first: B comes before a.
 */
package com.webapp.client.web;

import java.util.Comparator;
import java.util.Map;

class EntryComparator implements Comparator<Map.Entry<String, String>> {
    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return a.getKey().compareTo(b.getKey());
    }
}

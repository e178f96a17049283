/*
 * Map entry that copies a key and value and forwards value changes to its owning map. setValue
 * updates the map first through put and then the local copy, so both agree after the call.
 */
package weakcache;

import java.util.Map;

public final class WriteThroughEntry implements Map.Entry {
    public final Object key;
    public final SampleMakerTask map;
    public Object value;

    public WriteThroughEntry(SampleMakerTask map, Object key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        boolean z = false;
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            // Key and value must be non-null, because equals and hashCode call methods on them
            // directly.
            if (this.key.equals(entry.getKey()) && this.value.equals(entry.getValue())) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // The XOR of the two hashes matches the Map.Entry contract, so equal entries from other
        // maps hash alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        // The returned value is whatever put returned, not the old local value.
        Object previous = this.map.put(this.key, value);
        this.value = value;
        return previous;
    }

    @Override // java.util.Map.Entry
    public final String toString() {
        String str = String.valueOf(this.key);
        String str2 = String.valueOf(this.value);
        // The builder is sized exactly: key "a" and value "12" need 1 + 2 + 1 = 4 characters for
        // "a=12".
        return new StringBuilder(str2.length() + str.length() + 1).append(str).append("=").append(str2).toString();
    }
}

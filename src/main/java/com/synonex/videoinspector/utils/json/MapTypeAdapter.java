/*
 * Turns JSON into plain Java values for Gson. read peeks at the next token and builds an ArrayList
 * for arrays, an ordered LinkedTreeMap for objects, and otherwise a String, Boolean, null or the
 * narrowest fitting number. It calls itself once per nested element, so each call consumes exactly
 * one value. Writing is handed to the Object adapter of a separately created Gson instance.
 */
package com.synonex.videoinspector.utils.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.ui.ArrayHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapTypeAdapter extends TypeAdapter {
    public final TypeAdapter objectAdapter = new Gson().getAdapter(TypeToken.get(Object.class));

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Only this value picks the branch: 0 goes to the array branch, and any value without a
        // matching case drops out of the switch to the IllegalStateException at the end.
        int token = ArrayHelpers.decrement(in.peek().ordinal() + 1);
        if (token != 0) {
            switch (token) {
                case 2 -> { // BEGIN_OBJECT
                    // Keys keep the order in which they appear in the input, and a repeated key
                    // overwrites the earlier value through put.
                    LinkedTreeMap<String, Object> map = new LinkedTreeMap<>(true);
                    in.beginObject();
                    while (in.hasNext()) {
                        String key = in.nextName();
                        Object value = read(in);
                        map.put(key, value);
                    }
                    in.endObject(); // END_OBJECT
                    return map;
                }
                case 5 -> { // STRING
                    return in.nextString();
                }
                case 6 -> { // NUMBER
                    String numberStr = in.nextString();
                    // Examples: "1.5" and "2e3" both become Double (1.5 and 2000.0), even though
                    // 2e3 is a whole number.
                    if (numberStr.contains(".") || numberStr.contains("e") || numberStr.contains("E")) {
                        // Decimal point or exponent: parse as double
                        return Double.parseDouble(numberStr);
                    } else {
                        // Integers beyond the long range are kept as double
                        if (Double.parseDouble(numberStr) > Long.MAX_VALUE) {
                            return Double.parseDouble(numberStr);
                        }
                        long longValue;
                        try {
                            longValue = Long.parseLong(numberStr);
                        } catch (NumberFormatException e) {
                            // Reached for integer text that passes the double check but does not
                            // fit a long. For example, "9223372036854775808" equals Long.MAX_VALUE
                            // once both are doubles, so the comparison above is false and
                            // parseLong throws, giving 9.223372036854776E18.
                            return Double.parseDouble(numberStr);
                        }
                        // Example: "3000000000" exceeds Integer.MAX_VALUE (2147483647) and comes
                        // back as a Long, while "42" comes back as an Integer.
                        if (longValue > Integer.MAX_VALUE || longValue < Integer.MIN_VALUE) {
                            // Doesn't fit into int range, return it as a long
                            return longValue;
                        } else {
                            // Fits into int range, parse it as an int
                            return Integer.parseInt(numberStr);
                        }
                    }
                }
                case 7 -> { // BOOLEAN
                    return in.nextBoolean();
                }
                case 8 -> { // NULL
                    in.nextNull();
                    return null;
                }
            }
        } else { // BEGIN_ARRAY
            List<Object> list = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                Object value = read(in);
                list.add(value);
            }
            in.endArray(); // END_ARRAY
            return list;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Maps, lists and numbers produced by read are written back by Gson according to their
        // runtime types.
        objectAdapter.write(out, value);
    }
}

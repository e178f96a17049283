/*
 * Describes one frame stored in a file: its index, file, timestamp in microseconds, disposal
 * method and transparency, plus a dirty flag. toJson and fromJson move only the timestamp,
 * disposal method and transparency, under the keys a, b and c. Index and file come only from the
 * constructor. equals and hashCode use index, file, timestamp and disposal method.
 */
package frames;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;

import app.util2.ObjectUtil;

public final class FrameInfo {
    public final int index;
    public final File file;
    public long timestampUs;
    public int disposalMethod;
    public boolean transparent;
    public boolean dirty;

    public FrameInfo(int index, int disposalMethod, long timestampUs, File file) {
        this.index = index;
        this.file = file;
        this.timestampUs = timestampUs;
        this.disposalMethod = disposalMethod;
    }

    public final JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        Long l = this.timestampUs;
        JsonElement timestampElement = l == null ? JsonNull.INSTANCE : new JsonPrimitive(l);
        JsonObject members = jsonObject;
        members.add("a", timestampElement);
        Integer num = this.disposalMethod;
        members.add("b", num == null ? JsonNull.INSTANCE : new JsonPrimitive(num));
        Boolean bool = this.transparent;
        members.add("c", bool == null ? JsonNull.INSTANCE : new JsonPrimitive(bool));
        return jsonObject;
    }

    public final void fromJson(JsonObject jsonObject) {
        JsonObject members = jsonObject;
        JsonPrimitive timestamp = (JsonPrimitive) members.get("a");
        // Accepts the timestamp as a JSON number or a numeric string, e.g. 1500 or "1500". A
        // missing key fails with NullPointerException, and an unparsable string fails with
        // NumberFormatException.
        this.timestampUs = timestamp.isNumber() ? timestamp.getAsNumber().longValue() : Long.parseLong(timestamp.getAsString());
        JsonPrimitive disposal = (JsonPrimitive) members.get("b");
        this.disposalMethod = disposal.isNumber() ? disposal.getAsNumber().intValue() : Integer.parseInt(disposal.getAsString());
        // getAsBoolean also parses string primitives, so "true" reads as true and any other string
        // as false.
        this.transparent = ((JsonPrimitive) members.get("c")).getAsBoolean();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameInfo)) {
            return false;
        }
        FrameInfo frameInfo = (FrameInfo) obj;
        return this.index == frameInfo.index && ObjectUtil.areEqual(this.file, frameInfo.file) && this.timestampUs == frameInfo.timestampUs && this.disposalMethod == frameInfo.disposalMethod;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over index, file, timestamp and disposal method, the same
        // fields equals compares.
        return Integer.hashCode(this.disposalMethod) + ((Long.hashCode(this.timestampUs) + ((this.file.hashCode() + (Integer.hashCode(this.index) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "FrameInfo(index=" + this.index + ", file=" + this.file + ", timestampUs=" + this.timestampUs + ", disposalMethod=" + this.disposalMethod + ")";
    }
}

/*
 * Builds a byte block that carries metadata text with the current year and time, a quality value
 * and a watermark flag, and writes it to a stream. buildXmpBlock appends the text's characters
 * after a fixed prefix, then walks the result as length-prefixed sub-blocks, padding the last one
 * and adding a closing 0. writeXmp writes each value as one byte.
 */
package gif.encode;

import app.common.StringFormat;
import app.media.Logger;
import app.text.StringSearchUtil;
import app.util2.AppUtils;
import app.util2.ReportUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class GfageBlockWriter extends ReportUtil {
    public final float quality;
    public final boolean watermarked;

    public GfageBlockWriter(float quality, boolean watermarked) {
        this.quality = quality;
        this.watermarked = watermarked;
    }

    public final ArrayList buildXmpBlock() {
        long  currentTimeMillis = System.currentTimeMillis();
        // Both timestamps use the device's default locale and the same millisecond reading.
        String  currentYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(Long.valueOf(currentTimeMillis));
        String  replace = StringSearchUtil.replaceAll(
            StringFormat.builderOf("", currentYear, " Sample Studio. All Rights Reserved.</gm:Copyright>            <gm:ProduceTime>", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(currentTimeMillis)), "</gm:ProduceTime>            <gm:ProduceProps>dle:").append(this.quality).append(" hasWmark:").append(this.watermarked).append("</gm:ProduceProps>        </rdf:Description>    </rdf:RDF></x:xmpmeta><?xpacket end=\"r\"?>").toString(),
            "    ",
            ""
        );
        // The fixed prefix begins with the same 33, 255, 11 that writeLoopExtension writes; the
        // text follows it, one value per character.
        ArrayList  parts = com.bumptech.glide.c_2.D(new Integer[]{Integer.valueOf(33), Integer.valueOf(255), Integer.valueOf(11), Integer.valueOf(88), Integer.valueOf(77), Integer.valueOf(80), Integer.valueOf(32), Integer.valueOf(68), Integer.valueOf(97), Integer.valueOf(116), Integer.valueOf(97), Integer.valueOf(88), Integer.valueOf(77), Integer.valueOf(80)});
        int  i = 0;
        while (i < replace.length()) {
            parts.add(Integer.valueOf(replace.charAt(i)));
            i++;
        }
        // Walk the data as length-prefixed sub-blocks and pad the last one
        int  targetIndex = parts.size() - replace.length();
        // targetIndex points at the first text character, whose value is read as the first
        // sub-block length.
        int  blockLength = ((Number) parts.get(targetIndex)).intValue();
        while (true) {
            // remainingBytes counts down through the sub-block's data; when it reaches 0, the
            // value at targetIndex is the next length, so a length L is followed by the next
            // length L + 1 positions later.
            int  remainingBytes = blockLength + 1;
            while (true) {
                targetIndex++;
                if (targetIndex < parts.size()) {
                    if (--remainingBytes == 0) {
                        blockLength = ((Number) parts.get(targetIndex)).intValue();
                        break;
                    }
                    continue;
                }
                // At the end of the data, remainingBytes - 1 filler values complete the open
                // sub-block and a 0 closes the sequence: a last length of 20 followed by only 5
                // values leaves 16 here and adds 15 fillers, and data that fits exactly leaves 1,
                // so only the 0 is added.
                String  debugMessage = targetIndex + " " + parts.size() + " remainSize:" + remainingBytes;
                app.solbevel.Logger   instance = Logger.INSTANCE;
                AppUtils.v("GfageCoder", debugMessage);
                for (int i3 = 0; i3 < remainingBytes - 1; i3++) {
                    parts.add(97);
                }
                parts.add(0);
                return parts;
            }
        }
    }

    /**
     * If building fails, the error is logged and nothing is written, so no partial block reaches
     * the stream; the return value is 0 either way.
     */
    public final long writeXmp(OutputStream output) throws IOException {
        ArrayList   xmpBlock;
        try {
            xmpBlock = buildXmpBlock();
        } catch (Exception e) {
            Logger.logError("GfageCoder", "add identifier failed", e);
            return 0L;
        }
        Iterator   it = xmpBlock.iterator();
        while (it.hasNext()) {
            int i = ((Number) it.next()).intValue();
            // write(int) keeps only the low eight bits of each value.
            output.write(i);
        }
        return 0L;
    }
}

/*
 * Builds one-line debug descriptions of a native express ad from its bound data (title,
 * description, pattern type), adding the video player's state, duration and position when the
 * pattern type is 2.
 */
package app.adview;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

public abstract class NativeAdFormatter {

    public static String describeAd(NativeExpressADView ad) {
        StringBuilder builder;
        // Any exception while reading the ad data is swallowed, so it yields null just like
        // missing bound data.
        try {
            AdData ad1 = ad.getBoundData();
            if (ad1 != null) {
                builder = new StringBuilder("title:");
                builder.append(ad1.getTitle());
                builder.append(",desc:");
                builder.append(ad1.getDesc());
                builder.append(",patternType:");
                builder.append(ad1.getAdPatternType());
                if (ad1.getAdPatternType() == 2) {
                    builder.append(", video info: ");
                    builder.append(describeVideo(ad1.getProperty(AdData.VideoPlayer.class)));
                }
                return builder.toString();
            }
        } catch (Exception ex) {

        }
        return null;
    }

    public static String describeVideo(AdData.VideoPlayer player) {
        // A null player yields null, which the caller's StringBuilder appends as the text "null".
        if (player != null) {
            return "state:" + player.getVideoState() + ",duration:" + player.getDuration() + ",position:" + player.getCurrentPosition();
        }
        return null;
    }
}

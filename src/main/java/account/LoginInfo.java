/*
 * Holds a logged-in user's profile under compact JSON keys along with a VIP expiry kept as text in
 * the yyyy-MM-dd HH:mm:ss form. getVipExpireMillis turns that text into epoch milliseconds on
 * first use and keeps the result in cachedExpireMillis, which isVip reads through.
 * setVipExpireTime validates new text and clears the cache so the next read parses again, while
 * describeExpiry parses on its own to build a display message. equals, hashCode and toString leave
 * the cache out.
 */
package account;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;

import app.common.StringFormat;
import app.media.Logger;
import app.ui.ArrayHelpers;
import app.util2.AppUtils;
import app.util2.ObjectUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

import app.media.ErrorFormatter;
import kotlin.Unit;

public final class LoginInfo extends com.bumptech.glide.c_2 {
    @SerializedName("uid")
    private final int uid;

    @SerializedName("idt_id")
    private final String identifyId;

    @SerializedName("nn")
    private final String nickName;

    @SerializedName("avt")
    private final String avatar;

    @SerializedName("plat")
    private final String platform;

    @SerializedName("vipET")
    private String vipExpireTime;

    /**
     * Parsed expiry in epoch milliseconds, or null until getVipExpireMillis first runs or after
     * setVipExpireTime resets it; being public, a direct write skips the parse.
     */
    public Long cachedExpireMillis;

    public LoginInfo(
            int uid,
            String identifyId,
            String nickName,
            String avatar,
            String platform,
            String vipExpireTime
    ) {
        this.uid = uid;
        this.identifyId = identifyId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.platform = platform;
        this.vipExpireTime = vipExpireTime;
    }

    /**
     * Returns a message holding the formatted time since expiry when the gap from expiry to now is
     * positive, and the not_vip resource string when the text is null or empty or the gap is not
     * positive.
     */
    public final String describeExpiry(BaseActivityKt activity) {
        String expireTxt = this.vipExpireTime;
        if (expireTxt != null && expireTxt.length() != 0) {

            long elapsed = System.currentTimeMillis();
            long expireMillis = 0L;
            try {
                // This formatter uses the default locale, unlike the Locale.CHINA parsers below,
                // and a new instance is made on each call.
                SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = pattern.parse(this.vipExpireTime);
                if (date == null) {
                    throw new NullPointerException();
                }

                expireMillis = date.getTime();
            } catch (NullPointerException exception) {
                // expireMillis stays 0
            } catch (Exception exception) {
                Logger.logThrowable("DateUtils", exception);
            }
            // Gap in whole seconds from expiry to now; for example an expiry 90500 ms ago gives
            // 90, which goes into the message, while a future expiry gives a negative value and
            // falls through.
            long timestamp = (elapsed - expireMillis) / 1000;
            if (timestamp > 0) {
                String str = androidx.media3.common.util.c_2.q("timestamp:", timestamp);
                AppUtils.logInfo("LoginInfo", str);
                return StringFormat.joinText("会员已于 ", ObjectUtil.formatDuration(timestamp), " 过期");
            }
        }

        return activity.getString(R.string.not_vip);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getIdentifyId() {
        return this.identifyId;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final int getUid() {
        return this.uid;
    }

    /**
     * Parses on first use and caches the result, so later calls return the same millis until
     * setVipExpireTime clears the cache.
     */
    public final long getVipExpireMillis() {
        Long cachedMillis = this.cachedExpireMillis;
        if (cachedMillis != null) {
            return cachedMillis;
        } else {
            String str = StringFormat.concat("init vip date:", this.vipExpireTime);
            AppUtils.logInfo("LoginInfo", str);

            long expiryMs;
            CharSequence expireTxt = this.vipExpireTime;
            if (expireTxt != null && expireTxt.length() != 0) {
                Object errBox;
                try {
                    SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    // errBox ends up holding either the parsed Long or a failure box from
                    // createFailure, the shape a Kotlin Result takes; a null from parse throws on
                    // getTime and lands in the catch.
                    errBox = parser.parse(this.vipExpireTime).getTime();
                } catch (Throwable err) {
                    errBox = kotlin.ResultKt.createFailure(err);
                }
                Throwable err = ErrorFormatter.exceptionOrNull(errBox);
                if (err != null) {
                    Logger.logError("LoginInfo", "parse " + this.vipExpireTime + " error " + err);
                }

                // a failed parse falls back to the current time
                Long now = System.currentTimeMillis();
                // For a failure the value is the current time, which is then cached, so isVip
                // turns false from then on, the same outcome as empty text.
                expiryMs = ((Number) (errBox instanceof kotlin.Result.Failure ? now : errBox)).longValue();
            } else {
                expiryMs = System.currentTimeMillis();
            }

            this.cachedExpireMillis = expiryMs;
            return expiryMs;
        }
    }

    public final String getVipExpireTime() {
        return this.vipExpireTime;
    }

    public final boolean isVip() {
        // Positive only when the expiry lies ahead; for example an expiry 5000 ms ahead gives 5000
        // and true, and an expiry equal to now gives false.
        return getVipExpireMillis() - System.currentTimeMillis() > 0L;
    }

    public final boolean hasVipExpireTime() {
        CharSequence expireTxt = this.vipExpireTime;
        return !(expireTxt == null || expireTxt.length() == 0);
    }

    /**
     * Accepts new expiry text only if it parses to a time after the epoch, and null or empty text
     * clears the expiry. Returns true when the field was changed, and false, leaving the old text
     * and cache in place, on a parse failure or a non-positive time.
     */
    public final boolean setVipExpireTime(String timestamp) {
        if (timestamp != null && timestamp.length() != 0) {
            Object errBox;
            try {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date parsedDate = parser.parse(timestamp);
                if (parsedDate == null || parsedDate.getTime() <= 0L) {
                    return false;
                }

                this.vipExpireTime = timestamp;
                errBox = Unit.INSTANCE;
            } catch (Throwable err) {
                errBox = kotlin.ResultKt.createFailure(err);
            }

            Throwable err = ErrorFormatter.exceptionOrNull(errBox);
            if (err != null) {
                Logger.logError("LoginInfo", "verify " + timestamp + " failed:" + err);
                return false;
            }
        } else {
            this.vipExpireTime = null;
        }

        // Both accepted paths drop the cache so the next getVipExpireMillis reads the new text.
        this.cachedExpireMillis = null;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the uid and folds in the other five serialized fields, the same set equals
        // compares, so the cached millis never affect the hash.
        int prime = Integer.hashCode(this.uid) * 31;
        int result = StringFormat.combineHash(this.identifyId, prime, 31);
        String nick = this.nickName;
        result = (result + (nick == null ? 0 : nick.hashCode())) * 31;

        String ava = this.avatar;
        result = (result + (ava == null ? 0 : ava.hashCode())) * 31;
        result = StringFormat.combineHash(this.platform, result, 31);

        String expiry = this.vipExpireTime;
        return result + (expiry != null ? expiry.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else if (!(value instanceof LoginInfo)) {
            return false;
        } else {
            LoginInfo info = (LoginInfo) value;
            if (this.uid != info.uid) {
                return false;
            } else if (!ObjectUtil.equal(this.identifyId, info.identifyId)) {
                return false;
            } else if (!ObjectUtil.equal(this.nickName, info.nickName)) {
                return false;
            } else if (!ObjectUtil.equal(this.avatar, info.avatar)) {
                return false;
            } else if (!ObjectUtil.equal(this.platform, info.platform)) {
                return false;
            } else {
                return ObjectUtil.equal(this.vipExpireTime, info.vipExpireTime);
            }
        }
    }

    @Override
    public final String toString() {
        int uid = this.uid;
        String identifyId = this.identifyId;
        String nickName = this.nickName;
        String avatar = this.avatar;
        String platform = this.platform;
        String vipExpireTime = this.vipExpireTime;
        StringBuilder builder = new StringBuilder("LoginInfo(uid=");
        builder.append(uid);
        builder.append(", identifyId=");
        builder.append(identifyId);
        builder.append(", nickName=");
        ArrayHelpers.appendAll(builder, nickName, ", avatar=", avatar, ", platform=");
        return builder.append(platform).append(", vipExpireTime=").append(vipExpireTime).append(")").toString();
    }
}

/*
 * Gson-serialized payload that links an old identity string to a new one, with an optional uid,
 * nickname and device info filled in by setters. isValid accepts it only when both identity
 * strings are non-blank, longer than five characters and different from each other. equals
 * compares all five fields, and hashCode chains the same five, so equal objects hash alike.
 */
package app.home;

import user.info.DeviceInfo;
import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;
import app.text.StringSearchUtil;
import app.util2.ObjectUtil;
import com.bumptech.glide.c_2;

public final class UserIdentity extends c_2 {
   @SerializedName("deviceInfo")
   private DeviceInfo deviceInfo;
   @SerializedName("newIdt")
   private final String newIdt;
   @SerializedName("nickName")
   private String nickName;
   @SerializedName("oldIdt")
   private final String oldIdt;
   @SerializedName("uid")
   private int uid;

   public UserIdentity(String oldIdt, String newIdt) {
      this.oldIdt = oldIdt;
      this.newIdt = newIdt;
   }

   public final boolean isValid() {
      boolean valid;
      // For example, old "abc123" with new "abc124" passes; "12345" fails because 5 is not greater
      // than 5, and two identical values fail.
      if (!StringSearchUtil.isBlank(this.oldIdt) && this.oldIdt.length() > 5 && !StringSearchUtil.isBlank(this.newIdt) && this.newIdt.length() > 5 && !ObjectUtil.equals(this.oldIdt, this.newIdt)) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public final void setDeviceInfo(DeviceInfo deviceInfo) {
      this.deviceInfo = deviceInfo;
   }

   public final void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public final void setUid(int uid) {
      this.uid = uid;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Requires an exact class match, so an instance of a subclass never equals this one.
         if (!ObjectUtil.equals(UserIdentity.class, otherClass)) {
            return false;
         } else {
            UserIdentity identity = (UserIdentity)other;
            if (!ObjectUtil.equals(this.oldIdt, identity.oldIdt)) {
               return false;
            } else if (!ObjectUtil.equals(this.newIdt, identity.newIdt)) {
               return false;
            } else if (this.uid != identity.uid) {
               return false;
            } else if (!ObjectUtil.equals(this.nickName, identity.nickName)) {
               return false;
            } else {
               return ObjectUtil.equals(this.deviceInfo, identity.deviceInfo);
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.oldIdt.hashCode();
      // oldIdt's hash times 31 is combined with newIdt through combineHash, uid is added and the
      // total is multiplied by 31 again; nickName and then deviceInfo follow, and either one adds
      // 0 when null.
      hash = (StringFormat.combineHash(this.newIdt, hash * 31, 31) + this.uid) * 31;
      String nickName = this.nickName;
      int deviceHash = 0;
      if (nickName != null) {
         hash += nickName.hashCode();
      } else {
         hash += 0;
      }

      hash *= 31;
      DeviceInfo deviceInfo = this.deviceInfo;
      if (deviceInfo != null) {
         deviceHash = deviceInfo.hashCode();
      }

      return hash + deviceHash;
   }
}

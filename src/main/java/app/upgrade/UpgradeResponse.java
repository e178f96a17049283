/*
 * Value holder for an upgrade check reply, filled by Gson from the JSON keys verCode, url, md5sum,
 * info and pkgSize. The fields are private and have getters only, so their values arrive through
 * Gson's reflection; equals, hashCode and toString all work on the five fields.
 */
package app.upgrade;

import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class UpgradeResponse {
   @SerializedName("verCode")
   private int verCode;
   @SerializedName("url")
   private String url;
   @SerializedName("md5sum")
   private String md5sum;
   @SerializedName("info")
   private String info;
   @SerializedName("pkgSize")
   private String pkgSize;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpgradeResponse)) {
         return false;
      } else {
         UpgradeResponse response = (UpgradeResponse)other;
         // Two responses are equal only when pkgSize, verCode, url, md5sum and info all match,
         // checked in that order.
         if (!ObjectUtil.areEqual(this.pkgSize, response.pkgSize)) {
            return false;
         } else if (this.verCode != response.verCode) {
            return false;
         } else if (!ObjectUtil.areEqual(this.url, response.url)) {
            return false;
         } else if (!ObjectUtil.areEqual(this.md5sum, response.md5sum)) {
            return false;
         } else {
            return ObjectUtil.areEqual(this.info, response.info);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from info's hash times 31, folds in pkgSize, verCode and md5sum through helpers
      // given the running value and 31, then adds url's hash. info and url are dereferenced
      // directly, so hashCode throws NullPointerException when either is null.
      int infoHash = this.info.hashCode() * 31;
      int withPkgSize = ac.f_2.b(this.pkgSize, infoHash, 31);
      int withVerCode = androidx.media3.common.util.c_2.k(this.verCode, withPkgSize, 31);
      int withMd5sum = ac.f_2.b(this.md5sum, withVerCode, 31);
      return this.url.hashCode() + withMd5sum;
   }

   public final String getInfo() {
      return this.info;
   }

   public final String getMd5sum() {
      return this.md5sum;
   }

   public final String getPkgSize() {
      return this.pkgSize;
   }

   public final String getUrl() {
      return this.url;
   }

   public final int getVerCode() {
      return this.verCode;
   }

   @Override
   public final String toString() {
      String info = this.info;
      String pkgSize = this.pkgSize;
      int verCode = this.verCode;
      String md5sum = this.md5sum;
      String url = this.url;
      // The text lists the fields in the order info, pkgSize, verCode, md5sum, url.
      return ac.f_2.p(ac.f_2.w("UpgradeResponse(info=", info, ", pkgSize=", pkgSize, ", verCode=").append(verCode)
            .append(", md5sum=").append(md5sum).append(", url="), url, ")");
   }
}

/*
 * Account details gathered at login: the identity fields are fixed at construction, while platform
 * and the QqUserInfo or WxUserInfo profile are set afterwards.
 */
package thirdparty.auth;

public final class ThirdPartyInfo {
   public final String unionId;
   public final String openId;
   public final String avatar;
   public final String sex;
   public final String nickName;
   /**
    * These stay null until set, and toString then prints null for them.
    */
   public String platform;
   public QqUserInfo qqInfo;
   public WxUserInfo wxInfo;

   public ThirdPartyInfo(String unionId, String openId, String nickName, String sex, String avatar) {

      super();
      this.unionId = unionId;
      this.openId = openId;
      this.nickName = nickName;
      this.sex = sex;
      this.avatar = avatar;
   }

   @Override
   public final String toString() {
      return "ThirdInfoEntity{unionId='" + this.unionId + '\'' + ", openId='" + this.openId + '\'' + ", nickName='" + this.nickName + '\'' + ", sex='" + this.sex + '\'' + ", avatar='" + this.avatar + '\'' + ", platform='" + this.platform + '\'' + ", qqInfo=" + this.qqInfo + ", wxInfo=" + this.wxInfo + '}';
   }
}

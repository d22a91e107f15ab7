// Stand-in for ShareSDK (cn.sharesdk): the stored authorisation record of a platform. No sign-in
// ever completes here, so the user fields stay empty; only the platform name is known.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;
    private String userId;
    private String token;
    private String userName;
    private String userIcon;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPlatformNname() {
        return platformName;
    }

    void removeAccount() {
        userId = null;
        token = null;
        userName = null;
        userIcon = null;
    }
}

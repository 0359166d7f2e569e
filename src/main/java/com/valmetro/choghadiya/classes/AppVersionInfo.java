/*
 * Holds an app version's type, name and code as public fields, with an empty constructor for
 * filling them later and a toString that prints all three.
 */
package com.valmetro.choghadiya.classes;

public class AppVersionInfo {

    /**
     * Utils fills this from preferences with "lite" (DEFAULT_VERSION_TYPE) as the fallback.
     */
    public String versionType;
    public String versionName;
    public int versionCode;

    public AppVersionInfo() {
    }

    public AppVersionInfo(String versionType, String versionName, int versionCode) {
        this.versionType = versionType;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "AppVersionInfo{" +
                "versionType='" + versionType + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                '}';
    }
}

// Stand-in for the in-app update service's update modes.
package com.sanojpunchihewa.updatemanager;

public class UpdateManagerConstant {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
}

package com.example.administrator.hefenqiad;

public final class PushPermissions {
  public static final class JPushPermission {
    /**
     * Custom permission name for JPush messages, prefixed with this app's package id.
     */
    public static final String PERMISSION_JPUSH_MESSAGE = "com.example.administrator.hefenqiad.permission.JPUSH_MESSAGE";
  }
}

// Stand-in for Umeng push's UMessage.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra;
    public String title;
    public String text;
}

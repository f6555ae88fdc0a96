// Plain stand-in for Umeng share's SHARE_MEDIA (an outside service, not rebuilt): the platforms named.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

package com.elranix.lib_base.util.gson;

/**
 * 仅用作 GsonManager 构造方法的标记参数
 */
public final class GsonConstructorMarker {
}

/*
 * Captures a generic type argument through an anonymous subclass, for example new
 * TypeToken<List<String>>(){} gives List<String>.
 */
package com.elranix.lib_base.util.gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过匿名子类的泛型参数取得实际类型
 */
public abstract class TypeToken<T> {
    private final Type type;

    public TypeToken(){
        // A subclass with no type argument has a plain Class as its superclass, which is rejected
        // here.
        Type superClass = getClass().getGenericSuperclass();
        if(superClass instanceof Class){
            throw new GsonException("No generics found!");
        }else {
            type = ((ParameterizedType)superClass)
                    .getActualTypeArguments()[0];
        }
    }
    public Type getType(){
        return type;
    }
}

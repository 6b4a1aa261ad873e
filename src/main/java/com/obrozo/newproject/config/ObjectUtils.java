package com.obrozo.newproject.config;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class ObjectUtils {
    /**
     * 通过反射技术验证obj这个对象的各个属性是否都为null
     */
    public static boolean objCheckIsNull(Object obj) {
        boolean result = true;

        // obj must not be null. Only the runtime class's own declared fields are checked,
        // static ones included, and inherited fields are skipped.
        Field[] fieldArray = obj.getClass().getDeclaredFields();
        for (Field field : fieldArray) {
            Object object = null;
            //field.setAccessible(true)表示如果变量是private的话，则在上一句代码时修改访问属性来设置访问权限
            //Accessible属性默认是false， 只能访问public修饰的变量
            field.setAccessible(true);
            try {
                // Primitive fields come back boxed and so are never null; any primitive field
                // makes the result false.
                object = field.get(obj);
                Type fieldType = field.getGenericType();
                String fieldName = field.getName();
                System.out.println("属性类型：" + fieldType + ",属性名：" + fieldName + ",属性值：" + object);
                //此处只要object的字段不为空，就可以result=false
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Stops at the first non-null field. A field that throws on access counts as null.
            if (object != null) {
                result = false;
                break;
            }
        }
        return result;
    }
}

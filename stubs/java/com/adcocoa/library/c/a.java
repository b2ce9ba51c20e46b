// Stand-in for the ad library's JSON serializer: hands on to Gson, naming each field by its
// @e annotation where it has one.
package com.adcocoa.library.c;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class a {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new AnnotatedName())
            .create();

    public String a(Object object) {
        return GSON.toJson(object);
    }

    public <T> T a(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    private static final class AnnotatedName implements FieldNamingStrategy {
        @Override
        public String translateName(Field field) {
            e name = field.getAnnotation(e.class);
            return name != null ? name.a() : field.getName();
        }
    }
}

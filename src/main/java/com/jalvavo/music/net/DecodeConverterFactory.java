/*
 * A Retrofit converter factory that passes both directions to one GsonConverterFactory: response
 * bodies are parsed into the requested type, and request bodies are serialised from it. Instances
 * come only from create, since the constructor is private.
 */
package com.jalvavo.music.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converter of every RetrofitManager client: bodies are plain JSON, read into beans and written
 * from them with Gson.
 */
public class DecodeConverterFactory extends Converter.Factory {

    /**
     * One Gson factory with default settings, made once per instance and used for every type.
     */
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static DecodeConverterFactory create() {
        return new DecodeConverterFactory();
    }

    private DecodeConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    /**
     * Retrofit asks for this converter for body and part parameters; the annotations pass through
     * unchanged.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

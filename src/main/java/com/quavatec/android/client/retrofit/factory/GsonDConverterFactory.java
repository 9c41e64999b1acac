/*
 * Plugs into Retrofit as a converter factory for response bodies: a String reply type gets the raw
 * body text, and every other type is read by a Gson adapter through a lenient JsonReader. Each
 * converter closes the body in a finally block, so the connection is released whether reading
 * succeeds or throws. No request-body converter is given, so Retrofit takes request conversion
 * from another factory.
 */
package com.quavatec.android.client.retrofit.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts the server's JSON replies into the declared reply types, leniently; a String reply type
 * gets the body as it is.
 */
public class GsonDConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonDConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonDConverterFactory create() {
        // setLenient makes the adapters accept loose JSON, such as unquoted names or single-quoted
        // strings.
        return new GsonDConverterFactory(new GsonBuilder().setLenient().create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Checked first so a String reply comes back as text instead of being parsed as JSON,
        // where a bare body like OK would fail.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
        // The adapter is looked up once, when Retrofit builds the converter for this type, not for
        // each reply.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonReader reader = gson.newJsonReader(value.charStream());
                    reader.setLenient(true);
                    return adapter.read(reader);
                } finally {
                    value.close();
                }
            }
        };
    }
}

/*
 * Gathers url, params, headers and files through chained setters, and build turns them into one
 * OkHttp POST wrapped in a RequestCall; nothing is sent until that call is executed. The body type
 * is chosen at build time from whether files is empty, so params and files may be added in any
 * order.
 */
package com.solnono.veil.tools.okhttputils.builder;

import com.solnono.veil.tools.okhttputils.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST: form-urlencoded params, or multipart/form-data (params as text parts, each file
 * as a file part) once a file is added. A param whose value is null is left out of the body.
 */
public class PostFormBuilder {
    private String url;
    /**
     * Insertion-ordered, and a repeated key keeps only its last value, whereas headers and files
     * keep every entry added.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addHeader(String key, String val) {
        headers.add(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput input : files) {
                // A File body keeps a reference and streams the file only when the request is
                // written, so the file must still exist at send time.
                RequestBody fileBody = RequestBody.create(guessMediaType(input.filename), input.file);
                multipart.addFormDataPart(input.name, input.filename, fileBody);
            }
            body = multipart.build();
        }
        // Only the headers added through addHeader are sent. Request.Builder.url throws
        // IllegalArgumentException for a malformed URL.
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .post(body)
                .build();
        return new RequestCall(request);
    }

    private static MediaType guessMediaType(String filename) {
        // For "photo.jpg" this gives "image/jpeg". An unknown extension or a null filename falls
        // back to application/octet-stream.
        String type = filename == null ? null : URLConnection.guessContentTypeFromName(filename);
        if (type == null) {
            type = "application/octet-stream";
        }
        return MediaType.parse(type);
    }

    /**
     * One part per addFile call: name is the form field, and filename is the name sent in that
     * part's Content-Disposition.
     */
    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}

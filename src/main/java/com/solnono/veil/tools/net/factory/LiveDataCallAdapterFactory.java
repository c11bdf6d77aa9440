/*
 * Plugs into Retrofit as a call adapter factory: get checks each service method's declared return
 * type and, only for the nested LiveData<ApiResponse<X>> shape, creates an adapter bound to X.
 * Retrofit then uses responseType to parse the reply body as X. It passes the prepared Call to
 * adapt, which wraps it in a LiveData that enqueues it once and posts the wrapped outcome.
 */
package com.solnono.veil.tools.net.factory;

import androidx.lifecycle.LiveData;

import com.solnono.veil.db.bean.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts ApiService methods declared as LiveData<ApiResponse<T>>. The call is sent the first time
 * the LiveData becomes active, and its one ApiResponse is posted: the body on a 2xx reply, else a
 * failure (an HttpException for other codes) that ApiResponse turns into code 99999 and a message.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit moves
        // on to the next registered factory. A raw LiveData with no type argument is turned away
        // here too.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class || !(observableType instanceof ParameterizedType)) {
            return null;
        }
        // For LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and bodyType is
        // User.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                // Kept per LiveData instance: compareAndSet lets only the first activation
                // enqueue. A later observer, or a return from inactive, gets the value already
                // posted instead of starting a second request, and a Retrofit Call cannot be
                // enqueued twice anyway.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                if (response.isSuccessful()) {
                                    postValue(new ApiResponse<R>(response));
                                } else {
                                    postValue(new ApiResponse<R>(new HttpException(response)));
                                }
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable t) {
                                postValue(new ApiResponse<R>(t));
                            }
                        });
                    }
                }
            };
        }
    }
}

package app.moviedetail;

/**
 * The request's retry policy is set on every run, before the queue receives the request.
 */
public final class RequestRetryTask implements Runnable {
    public final com.android.volley.toolbox.JsonObjectRequest request;
    public final com.android.volley.RequestQueue queue;

    @Override
    public final void run() {
        // Give the request its retry policy before it is queued
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 2, 1.0F));
        queue.add(request);
    }

    public RequestRetryTask(com.android.volley.toolbox.JsonObjectRequest request, com.android.volley.RequestQueue queue) {
        this.request = request;
        this.queue = queue;
    }
}

package app.moviedetail;

/**
 * The request's n is set on every run, before queue.a receives the request.
 */
public final class RequestRetryTask implements Runnable {
    public final a.c.b.x.h request;
    public final a.c.b.p queue;

    @Override
    public final void run() {
        // Give the request its retry policy before it is queued
        request.n = new a.c.b.f(30000, 2, 1.0F);
        queue.a(request);
    }

    public RequestRetryTask(a.c.b.x.h request, a.c.b.p queue) {
        this.request = request;
        this.queue = queue;
    }
}

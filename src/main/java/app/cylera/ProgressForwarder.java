package app.cylera;

public final class ProgressForwarder extends com.bumptech.glide.c_2 {
    public final com.bumptech.glide.c_2 delegate;
    public final BaseGifCompressor progressListener;

    public ProgressForwarder(com.bumptech.glide.c_2 delegate, BaseGifCompressor progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public void H(int arg1, int arg2) {
        this.delegate.H(arg1, arg2);
    }

    @Override
    public void I() {
        this.delegate.I();
    }

    @Override
    public void G(long p0) {
        this.progressListener.onTick(p0);
    }
}

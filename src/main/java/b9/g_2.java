package b9;

import z8.j_2;
import z8.k_2;

public abstract class g_2 extends a_2 {
    public g_2(z8.e_2 completion) {
        super(completion);
        // completion may only carry k_2.a as its context, and getContext always returns k_2.a.
        if (completion != null && completion.getContext() != k_2.a)
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }

    @Override
    public j_2 getContext() {
        return k_2.a;
    }
}

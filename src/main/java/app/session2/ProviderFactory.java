/*
 * get() reads factory.X and branches on the type fixed at construction. Type 0 passes it as an
 * I3.h_2 to X4.M_2.a, type 1 builds a G0.f.a result from A7.d_2 and X4.r_2 around it as a Context,
 * and any other type wraps it in b5.a_2.
 */
package app.session2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements a5.b_2 {
    public final int type;
    public final a5.c_2 factory;

    public ProviderFactory(a5.c_2 factory, int type) {
        this.type = type;
        this.factory = factory;
    }

    @Override // a5.b_2
    public final Object get() {
        int type = this.type;
        a5.c_2 factory = this.factory;
        switch (type) {
            case 0:
                I3.h_2 firebaseApp = (I3.h_2) factory.X;
                Intrinsics.checkNotNullParameter(firebaseApp, "firebaseApp");
                X4.M_2 instance = X4.M_2.a;
                return X4.M_2.a(firebaseApp);
            case 1:
                Context appContext = (Context) factory.X;
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                return G0.f.a(new A7.d_2(X4.q_2.b0), new X4.r_2(appContext, 1));
            // Unlike types 0 and 1, this branch does no null check on the context.
            default:
                Context context = (Context) factory.X;
                return new b5.a_2(context);
        }
    }
}

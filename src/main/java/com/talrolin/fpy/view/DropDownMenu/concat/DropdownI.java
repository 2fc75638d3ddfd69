/*
 * Seven single-method callback interfaces, each taking a View layout; DropdownColumnView keeps one
 * of each and calls only the one matching its columnType, after attaching that callback's view.
 */
package com.talrolin.fpy.view.DropDownMenu.concat;

import android.view.View;

public interface DropdownI {
    interface RandomView {
        void onRandom(View layout);
    }

    interface RandomView1 {
        void onRandom1(View layout);
    }

    interface RandomView2 {
        void onRandom2(View layout);
    }

    interface RandomView3 {
        void onRandom3(View layout);
    }

    interface RandomView4 {
        void onRandom4(View layout);
    }

    interface RandomView5 {
        void onRandom5(View layout);
    }

    interface RandomView6 {
        void onRandom6(View layout);
    }
}

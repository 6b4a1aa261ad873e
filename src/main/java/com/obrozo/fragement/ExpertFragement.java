/*
 * Fragment that shows the expert layout and binds it with ButterKnife, keeping the inflated view
 * in a public field so that later onCreateView calls can reuse it.
 */
package com.obrozo.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obrozo.hldj.R;

public class ExpertFragement extends Fragment {
    public View view;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only once and reuse the cached view afterwards
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(R.layout.fragement_expert, container, false);
            ButterKnife.bind(this, view);

        }
        return view;
    }

    public void init() {
    }
}

package com.meltefen.fragments;

import androidx.fragment.app.Fragment;

public class MapViewFragment extends Fragment {

    public void onRefresh() {
    }
}

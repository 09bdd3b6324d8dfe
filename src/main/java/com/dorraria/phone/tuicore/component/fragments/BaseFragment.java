package com.dorraria.phone.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base class of the app's fragments.
 */
public class BaseFragment extends Fragment {
}

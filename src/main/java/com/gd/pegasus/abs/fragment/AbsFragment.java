/*
 * Empty base class over the AndroidX Fragment, adding no members of its own.
 */
package com.gd.pegasus.abs.fragment;

import androidx.fragment.app.Fragment;

public class AbsFragment extends Fragment {
}

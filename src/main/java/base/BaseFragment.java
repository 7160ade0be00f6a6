package base;

import androidx.fragment.app.Fragment;

/** The project's base fragment. */
public class BaseFragment extends Fragment {
}

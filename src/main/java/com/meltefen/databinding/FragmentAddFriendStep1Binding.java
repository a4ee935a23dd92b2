/*
 * Binds the R.layout.fragment_add_friend_step1 layout, a LinearLayout root, to two Buttons and two
 * EditTexts. inflate loads the layout and delegates to bind. bind finds each view by id in order,
 * throws NullPointerException naming the first missing one, and otherwise calls the private
 * constructor with every view found.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentAddFriendStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit1;

  @NonNull
  public final EditText etFriendAccountNumber;

  @NonNull
  public final EditText etFriendName;

  /**
   * Stores references only. Because btnCancel and btnSubmit1 share a type, as do the two
   * EditTexts, the caller must keep the argument order.
   */
  private FragmentAddFriendStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit1, @NonNull EditText etFriendAccountNumber,
      @NonNull EditText etFriendName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit1 = btnSubmit1;
    this.etFriendAccountNumber = etFriendAccountNumber;
    this.etFriendName = etFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with parent.addView
   * after inflation instead of by the inflater.
   */
  @NonNull
  public static FragmentAddFriendStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_friend_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // If btn_cancel is missing, binding stops here with id equal to R.id.btn_cancel, and none of
      // the other three views are looked up.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit1;
      Button btnSubmit1 = rootView.findViewById(id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      // The EditText type is enforced by the implicit cast on assignment, so a view of another
      // type under this id throws ClassCastException.
      id = R.id.et_friend_account_number;
      EditText etFriendAccountNumber = rootView.findViewById(id);
      if (etFriendAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_friend_name;
      EditText etFriendName = rootView.findViewById(id);
      if (etFriendName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires the layout root to be
      // a LinearLayout.
      return new FragmentAddFriendStep1Binding((LinearLayout) rootView, btnCancel, btnSubmit1,
          etFriendAccountNumber, etFriendName);
    }
    // getResourceName converts the saved numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

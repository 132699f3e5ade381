/*
 * Stores only the ivBack image view and the RecyclerView, the latter under the name rvList, as
 * public final fields; the iv and tvTitle arguments are accepted but kept nowhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBase extends ViewDataBinding {
  public final ImageView ivBack;

  public final RecyclerView rvList;

  public ListPageBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, ImageView ivBack, RecyclerView rv, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvList = rv;
  }
}

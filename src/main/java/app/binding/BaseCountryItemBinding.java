/*
 * Abstract holder for the four views of one country row (the root layout, a checked icon, a
 * country icon and a country label), filled by CountryItemBinding and exposed as public final
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCountryItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView checkedIcon;

  public final AppCompatImageView countryIcon;

  public final AppCompatTextView countryText;

  public BaseCountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivChecked,
      AppCompatImageView ivCountry, AppCompatTextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // The constructor takes ivChecked before ivCountry, which differs from the field order. The
    // subclass therefore passes slot 3 (iv_checked) first and slot 1 (iv_country) second.
    this.checkedIcon = ivChecked;
    this.countryIcon = ivCountry;
    this.countryText = tvCountry;
  }
}

package base.binding;

import androidx.viewbinding.ViewBinding;

/** View binding of a whole activity page. */
public interface ActivityBinding extends ViewBinding {
}

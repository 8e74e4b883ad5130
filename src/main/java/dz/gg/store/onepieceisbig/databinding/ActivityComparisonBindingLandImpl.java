package dz.gg.store.onepieceisbig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The landscape variant: it has the same view ids and types as the portrait layout, so it binds
 * them the same way.
 */
public class ActivityComparisonBindingLandImpl extends ActivityComparisonBindingImpl {
    public ActivityComparisonBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

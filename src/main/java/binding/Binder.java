/*
 * A component bound to one Callback: attach stores it as target only when the subclass's accepts
 * check passes, returning false otherwise.
 */
package binding;

import core.Component;
import app.callback.Callback;

public abstract class Binder<D, T extends Callback<D>> extends Component {

        protected Binder() {
            super();
        }

        protected T target;

        public abstract boolean accepts(Callback<?> target);

        public boolean attach(Callback<?> target) {
            if (accepts(target)) {
                // The unchecked cast relies on accepts admitting only a T.
                this.target = (T) target;
                return true;
            }
            return false;
        }

    }

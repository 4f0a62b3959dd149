// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Use cases bound together. */
public final class UseCaseGroup {
    private final List<UseCase> useCases;

    private UseCaseGroup(List<UseCase> useCases) {
        this.useCases = Collections.unmodifiableList(new ArrayList<>(useCases));
    }

    public List<UseCase> getUseCases() {
        return useCases;
    }

    public static final class Builder {
        private final List<UseCase> useCases = new ArrayList<>();

        public Builder addUseCase(UseCase useCase) {
            useCases.add(useCase);
            return this;
        }

        public UseCaseGroup build() {
            if (useCases.isEmpty()) throw new IllegalArgumentException("UseCase must not be empty.");
            return new UseCaseGroup(useCases);
        }
    }
}

/*
 * Turns each received ad event into a tagged task that is posted to the module controller, so that
 * the event is handled by whatever runs the controller's posted tasks.
 */
package app.ads.view;

import module.ModuleController;

public final class ModuleEventListener implements AdEventListener {
    public final ModuleController controller;
    public final int kind;

    public ModuleEventListener(ModuleController moduleController, int i) {
        this.kind = i;
        this.controller = moduleController;
    }

    @Override
    public final void handle(AdEvent adEvent) {
        ModuleController moduleController = this.controller;
        // The tag is 19 plus kind for kinds 0 through 7, so kind 3 posts tag 22. Any other kind,
        // including negative ones, posts tag 27. Each task carries this listener and the event.
        switch (this.kind) {
            case 0:
                ModuleController.post(moduleController, new TaggedTask(19, this, adEvent));
                return;
            case 1:
                ModuleController.post(moduleController, new TaggedTask(20, this, adEvent));
                return;
            case 2:
                ModuleController.post(moduleController, new TaggedTask(21, this, adEvent));
                return;
            case 3:
                ModuleController.post(moduleController, new TaggedTask(22, this, adEvent));
                return;
            case 4:
                ModuleController.post(moduleController, new TaggedTask(23, this, adEvent));
                return;
            case 5:
                ModuleController.post(moduleController, new TaggedTask(24, this, adEvent));
                return;
            case 6:
                ModuleController.post(moduleController, new TaggedTask(25, this, adEvent));
                return;
            case 7:
                ModuleController.post(moduleController, new TaggedTask(26, this, adEvent));
                return;
            default:
                ModuleController.post(moduleController, new TaggedTask(27, this, adEvent));
                return;
        }
    }
}

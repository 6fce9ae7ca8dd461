package unnamed;

import java.io.IOException;
import java.util.List;

public class WidgetClickHandler extends Screen2 {
    protected void onWidgetClicked(Object[] args) throws IOException {
        Button button = (Button) args[0];
    }

    @Override
    protected void mouseClicked(Object[] x) throws IOException {
        int mouseX = (Integer) x[0];
        int mouseY = (Integer) x[1];
        int mouseButton = (Integer) x[2];
        super.mouseClicked(new Object[]{mouseX, mouseY, mouseButton});
        if (mouseButton == 1) {
            Button button = findWidgetAt(new Object[]{this.buttons, mouseX, mouseY});

            if (button != null && button.enabled) {
                ParticleManager particleManager = RangedNumberSetting.getParticleManager(new Object[0]);
                button.playPressEffect(new Object[]{particleManager});
                this.onWidgetClicked(new Object[]{button});
            }
        }

    }

    public static Button findWidgetAt(Object[] y) {
        List buttonList = (List) y[0];
        int mouseX = (Integer) y[1];
        int mouseY = (Integer) y[2];
        int index = 0;

        while (index < buttonList.size()) {
            Button button = (Button) buttonList.get(index);
            if (button.visible) {
                int width = WidgetBounds.getWidth(new Object[]{button});
                int height = WidgetBounds.getHeight(new Object[]{button});
                if (mouseX >= button.x && mouseY >= button.y && mouseX < button.x + width && mouseY < button.y + height) {
                    return button;
                }
            }

            ++index;
        }

        return null;
    }
}

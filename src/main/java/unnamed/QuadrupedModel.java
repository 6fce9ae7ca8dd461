package unnamed;

/**
 * Five-part model: parts[0] is the body and parts[1] to parts[4] are the legs. Parts are rendered
 * in this index order, so the body always comes first.
 */
public class QuadrupedModel extends BaseModel {
    public ModelPart[] parts;

    public QuadrupedModel () {
        parts = new ModelPart[5];

        parts[0] = new ModelPart (this, 0, 8);
        parts[1] = new ModelPart (this, 0, 0);
        parts[2] = new ModelPart (this, 0, 0);
        parts[3] = new ModelPart (this, 0, 0);
        parts[4] = new ModelPart (this, 0, 0);

        // The halves below use integer division before the float cast, so an odd size truncates.
        // For example, a width of 25 would give -12, not -12.5, so keep these sizes even.
        int bodyWidth = 24;
        int bodyHeight = 6;
        int bodyLength = 20;

        int limbLength = 4;


        // Init body
        parts[0].addInflatedBox (new Object[] {          // Body
        (float) (-bodyWidth / 2),                       // Top xPos
        (float) (-bodyLength / 2 + 2),                  // Top yPos
        -3.0F,                                          // Top Z
        bodyWidth,                                      // Width
        bodyLength - 4,                                 // Height
        4,                                              // Length
        0.0F
        });

        // The body box above spans x -12..12, y -8..8 and z -3..1 (24 x 16 x 4). Every part is
        // then lifted by limbLength, which is 4.
        parts[0].setOffset (new Object[] {
        0.0F,                                               // x
        (float) limbLength,                                 // y
        0.0F                                                // z
        });

        // Init leg 1
        parts[1].addInflatedBox (new Object[] {
        (float) (-bodyWidth / 2 + 2),                       // Top xPos
        (float) (-bodyHeight - 1),                          // Top yPos
        -1.0F,                                              // Top z
        bodyWidth - 4,                                      // Width
        bodyHeight,                                         // Height
        2,                                                  // Length
        0.0F
        });

        // Each leg box is 20 x 6 x 2 starting at (-10, -7, -1), and the legs differ only in offset
        // and rotation. Leg 1 sits at x = -12 + 1 = -11.
        parts[1].setOffset (new Object[] {
        (float) (-bodyWidth / 2 + 1),                       // x
        (float) limbLength,                                 // y
        0.0F                                                // z
        });

        // Init leg 2
        parts[2].addInflatedBox (new Object[] {
        (float) (-bodyWidth / 2 + 2),                       // Top xPos
        (float) (-bodyHeight - 1),                          // Top yPos
        -1.0F,                                              // Top z
        bodyWidth - 4,                                      // Width
        bodyHeight,                                         // Height
        2,                                                  // Length
        0.0F
        });

        // Leg 2 mirrors leg 1 at x = 12 - 1 = +11.
        parts[2].setOffset (new Object[] {
        (float) (bodyWidth / 2 - 1),                        // x
        (float) limbLength,                                 // y
        0.0F                                                // z
        });

        // Init leg 3
        parts[3].addInflatedBox (new Object[] {
        (float) (-bodyWidth / 2 + 2),                       // Top xPos
        (float) (-bodyHeight - 1),                          // Top yPos
        -1.0F,                                              // Top z
        bodyWidth - 4,                                      // Width
        bodyHeight,                                         // Height
        2,                                                  // Length
        0.0F
        });

        // Legs 3 and 4 sit on the z axis at -9 and +9, which is half of 20 less 1.
        parts[3].setOffset (new Object[] {
        0.0F,                                               // x
        (float) limbLength,                                 // y
        (float) (-bodyLength / 2 + 1)                       // z
        });

        // Init leg 4
        parts[4].addInflatedBox (new Object[] {
        (float) (-bodyWidth / 2 + 2),                       // Top xPos
        (float) (-bodyHeight - 1),                          // Top yPos
        -1.0F,                                              // Top z
        bodyWidth - 4,                                      // Width
        bodyHeight,                                         // Height
        2,                                                  // Length
        0.0F
        });

        parts[4].setOffset (new Object[] {
        0.0F,                                               // x
        (float) limbLength,                                 // y
        (float) (bodyLength / 2 - 1)                        // z
        });

        // Angles are in radians. The body is turned a quarter turn about X, and legs 1, 2 and 3
        // are turned about Y by 270°, 90° and 180°. Leg 4 keeps no rotation.
        parts[0].rotationX = (float) Math.PI / 2;
        parts[1].rotationY = 3 * (float) Math.PI / 2;
        parts[2].rotationY = (float) Math.PI / 2;
        parts[3].rotationY = (float) Math.PI;
    }

    @Override
    public void prepareRender(Object[] args) {
        // Here the entity comes first, unlike the setupAnimation layout, which takes it last. Only
        // j (index 6) is used, and it is passed on to each part's render.
        Entity2 entity = (Entity2) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float age = (float) args[3];
        float headPitch = (float) args[4];
        float headYaw = (float) args[5];
        float j = (float) args[6];

        // The tag is read once per call, so it cannot change partway through the loop.
        String sourceTag = BaseModel.getSourceTag ();
        for (ModelPart part : parts) {
            part.render (new Object[] {j});
            // While a source tag is set only the first part is rendered
            if (sourceTag != null) break;
        }
    }
}

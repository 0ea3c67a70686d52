/*
 * Runs a Processing sketch for a single-screen platformer. A square cube climbs platforms, dodges
 * spikes and reaches a goal across nine numbered levels and a final level, with menu, controls,
 * colour-choice, game-over and scrolling-credits screens around them. The string field state picks
 * the screen: draw() starts the matching music, paints the background and calls one screen method
 * per frame, and the mouse and key handlers switch screens by calling those same methods. In play,
 * runGame() calls movement() to apply keys and gravity, then levels() draws the current level.
 * Each platform, spike, heart, activator and exit there draws itself and tests the cube's
 * position, correcting or resetting it at once. Everything shares one set of fields (position,
 * velocity, gravity, jump count, lives, level counters, moving-platform positions), so the order
 * of calls within a frame matters.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.sound.SoundFile;

/**
 * Extends PApplet so Processing drives the sketch: settings() fixes the 1280×640 window, setup()
 * loads assets once, then draw() and the input callbacks run each frame and read and write the
 * fields below directly.
 */
public class GameProject extends PApplet {

//VARIABLES
    float r = 50, g = 50, b = 50;
    /**
     * Colour of the decorative cube that walks across the menu, controls, colour and credits
     * screens; re-rolled with random() each time that cube wraps past the right edge.
     */
    float tempR = r, tempG = g, tempB = b;
    /**
     * Window background colour, also used as fill for the floor, activators and hidden platforms;
     * setColor() keeps each channel 55 above the accent colour, and all three start at 105 because
     * r, g and b start at 50.
     */
    float bgr = r + 55, bgg = r + 55, bgb = r + 55;
    /**
     * Text colour for titles and menu buttons; setColor() copies the accent colour into it.
     */
    float tr = r, tg = g, tb = b;

    /**
     * Selects the screen: draw() dispatches on menu, game, controls, colors, gameOver and credits.
     * Most screen methods assign it themselves, so calling one directly from an input handler
     * switches screens at once.
     */
    String state = "menu";

    /**
     * playerX and playerY are the cube's top-left corner and playerSize its side, so its bottom
     * edge is playerY + 20. upKey, rightKey and leftKey hold 0 or 1, so rightKey - leftKey gives
     * the horizontal direction. gravity is 0.3 while airborne and is zeroed by any platform the
     * cube stands on.
     */
    float playerX = width - 100, playerY = 500, playerVelocityY = 0, playerVelocityX = 0, 
    playerSpeed = 4, playerJumpSpeed = -5, playerSize = 20,
    upKey, rightKey, leftKey, gravity = .3f;
    /**
     * Jumps used since the last landing; keyPressed() accepts a jump while it is 0 or 1, giving a
     * double jump, and landings reset it to 0.
     */
    int jumps = 0;
    /**
     * Respawn point of the current level, rewritten every frame by levels() and read by spikes and
     * falls when they cost a life.
     */
    float spawnX, spawnY;

    /**
     * Button labels, each paired with a width that textWidth() measures while the screens draw;
     * mouseClicked() reuses these widths for its hit boxes, so editing a label resizes its
     * clickable area too.
     */
    String continueGame = "| Continue Game |";
    float continueWidth = 0;
    String start = "| New Game |";
    float startWidth = 0;
    String controls = "| Controls |";
    float controlsWidth = 0;
    String colorPick = "| Choose a Color |";
    float colorWidth = 0;
    String quit = "| Quit Game |";
    float quitWidth = 0;
    String back = "| Go Back |";
    float backWidth = 0;
    String green = "| Green |";
    float greenWidth = 0;
    String red = "| Red |";
    float redWidth = 0;
    String blue = "| Blue |";
    float blueWidth = 0;
    String black = "| Standard |";
    float blackWidth = 0;
    String menu = "| Back to Menu |";
    float menuWidth = 0;
    String credits = "| Credits |";
    float creditWidth = 0;
    /**
     * Point size for button labels and body text, and the size the Verdana font is created at.
     */
    float fontSize = 28;

    /**
     * Progress counter: 0 before a game starts, 1 to 9 for numbered levels, 10 for the final level
     * and 11 once it has been won, which unlocks the level-10 replay button.
     */
    int whichLevel = 0;
    /**
     * Furthest level reached; replays lower whichLevel temporarily, and finishing a replay or
     * quitting with Q copies this value back.
     */
    int tempLevel = whichLevel;
    /**
     * Remaining lives: every death decrements it, each collectable heart adds one, and levels()
     * switches to the game-over screen at 0. The menu's New Game resets it to 5.
     */
    int lives = 5;

    /**
     * Default goal size, 10 wide and 40 tall. Level 3 and the final level pass the two values in
     * swapped order, giving a bar 40 wide and 10 tall.
     */
    float goalX = 0, goalY = 0, goalXstretch = 10, goalYstretch = 40;

    /**
     * Horizontal positions of the two sideways-moving platforms; they persist across frames, so
     * every route into a level that uses them has to reset them to that level's start.
     */
    float movingPlatX = 350, movingPlat2X = 800;
    /**
     * Direction flag shared by both horizontal movers with opposite meaning in each: true makes
     * rightMovingPlatform() go right and leftMovingPlatform() go left. Started together at 350 and
     * 800 with equal bounds, the two stay mirror images and flip on the same frame.
     */
    boolean moveRight = true;

    /**
     * Vertical position of the up-and-down platform, reset to 400 when level 5 is finished.
     */
    float movingPlatY = 400;
    /**
     * True while the vertical mover rises.
     */
    boolean moveUp = true;

    /**
     * True while the level-select grid is open on the menu; the Choose Level button toggles it and
     * runGame() or opening controls or colours clears it.
     */
    boolean choose = false;

    /**
     * True while replaying an earlier level from the grid; reaching that level's exit then returns
     * to the menu and restores whichLevel from tempLevel instead of advancing.
     */
    boolean repeat = false;

    /**
     * Set by touching an activator; while true the activated platforms are solid and activated
     * spikes are deadly. Deaths, level exits and runMenu() clear it.
     */
    boolean showPlat = false;

    /**
     * Whether each collectable heart has been taken, so each can add only one life per run; the
     * hearts sit in levels 3, 6, 7 and 4 in that order, and New Game or the game-over restart
     * clears the flags.
     */
    boolean heart1 = false, heart2 = false, heart3 = false, heart4 = false;

    /**
     * Scroll offset of the credits; every credits line is drawn relative to it. runMenu() and the
     * final level's win set it to height - 150 before the credits start.
     */
    float creditsY = height - 150;
    /**
     * Set when the final level is won; runMenu() then shows the completion count. The game-over
     * New Game button clears it.
     */
    boolean victory = false;
    /**
     * How many times the final level has been completed, shown on the menu once victory is set.
     */
    long wins = 0;

//FONTS AND IMAGES
    PFont abang, normal;
    /**
     * Backdrops: hole, cracks and cubes decorate the menu-side and game-over screens, and forest
     * through entrance are the backdrops of levels 1 to 10 in order.
     */
    PImage wall, hole, cracks, cubes, forest, river, sunset, forest2, night, night2, fog, dawn, cave, entrance;
//SOUNDS
    SoundFile menuMusic, levelMusic, death, nextLevel, gameOver, water, lastLevel, heart, creditSong;
    
    /**
     * Loads every font, image and sound once; draw() and all screen methods use these fields
     * directly, and Processing runs setup() before the first frame.
     */
    public void setup() {

        surface.setTitle("Cube x Jump, by Sky_Runner");
        // Places the window's top-left corner at half the sketch size in screen coordinates, (640,
        // 320) for this 1280×640 sketch.
        surface.setLocation(width / 2, height / 2);
        
        // Abang is created at size 100 for titles and buttons and rescaled by later textFont(font,
        // size) calls; Verdana serves body text.
        abang = createFont("../fonts/Abang.otf", 100);
        normal = createFont("Verdana", fontSize);

        wall = loadImage("../pictures/wall.jpg");
        hole = loadImage("../pictures/hole.jpg");
        cracks = loadImage("../pictures/cracks.png");
        cubes = loadImage("../pictures/cubes.png");
        forest = loadImage("../pictures/forest.png");
        river = loadImage("../pictures/river.png");
        sunset = loadImage("../pictures/sunset.png");
        forest2 = loadImage("../pictures/forest2.png");
        night = loadImage("../pictures/night.png");
        night2 = loadImage("../pictures/night2.png");
        fog = loadImage("../pictures/fog.jpg");
        dawn = loadImage("../pictures/dawn.png");
        cave = loadImage("../pictures/cave.png");
        entrance = loadImage("../pictures/entrance.jpg");

        // The music tracks are restarted from draw() whenever they stop, while the effects are
        // played one-shot by gameplay events.
        menuMusic = new SoundFile(this, "../music/MenuMusic.wav");
        levelMusic = new SoundFile(this, "../music/LevelMusic.wav");
        lastLevel = new SoundFile(this, "../music/LastLevel.wav");
        gameOver = new SoundFile(this, "../music/GameOver.wav");
        creditSong = new SoundFile(this, "../music/credits.mp3");
        death = new SoundFile(this, "../music/death_sound.wav");
        nextLevel = new SoundFile(this, "../music/next_level.wav");
        water = new SoundFile(this, "../music/water.wav");
        heart = new SoundFile(this, "../music/heart.wav");
    }

    /**
     * Processing calls settings() before setup(); when a sketch runs as a plain Java class, size()
     * belongs here.
     */
    public void settings (){
        
        size(1280, 640);
    }

    /**
     * Runs once per frame: first keeps the right music going for the current state, then paints
     * the background, then hands the frame to the state's screen method.
     */
    public void draw() {
        
            if (state.equals("game")) {

                // isPlaying() is polled every frame, so a track that ends restarts on the next
                // frame, which makes it loop.
                if (levelMusic.isPlaying() == false) {
                    levelMusic.amp(.8f);
                    levelMusic.play();
                }
                // Levels 8 and 9 add a water sound on top of the level music; the final level and
                // runMenu() stop it.
                if (whichLevel > 7 && whichLevel < 10 && water.isPlaying() == false) {
                    water.play();
                }

            } else if (state.equals("gameOver")) {

                if (gameOver.isPlaying() == false) {
                    gameOver.play();
                }
            } else if (state.equals("credits")) {

                if (creditSong.isPlaying() == false) {
                    creditSong.amp(.8f);
                    creditSong.play();
                }
            } else if (menuMusic.isPlaying() == false) {
                menuMusic.play();
            }
    
        // Clears the whole frame, so every screen redraws all of its content each frame.
        background(bgr, bgg, bgb);

        
        // A state string that matches no case leaves only the background for that frame.
        switch (state){
            case "menu": runMenu();
            break;
            case "game": runGame();
            break;
            case "controls": runControls();
            break;
            case "colors": runColors();
            break;
            case "gameOver": gameOver();
            break;
            case "credits": credits();
            break;
        }
        


        
    }

    /**
     * Draws the current level and runs its collision tests. Each block sets the backdrop and draws
     * the HUD and the cube before the geometry, so platforms and spikes paint over the cube. It
     * also sets spawnX/spawnY, which deaths later in the same frame use.
     */
    public void levels() {

        //LEVELS
        if (whichLevel == 1) {
            setBackground(forest, 0, -20, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            level1(100, height - 55, width - 10, 350);
        }
        if (whichLevel == 2) {
            setBackground(river, 0, -50, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            //float platX, float platY, float goalX, float goalY
            level2(100, height - 55, width - 10, 500);
        }
        if (whichLevel == 3) {
            setBackground(sunset, 0, -180, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            //float platX, float platY, float goalX, float goalY
            level3(200, height - 100, width - 40, height - 10);
        }
        if (whichLevel == 4) {
            setBackground(forest2, 0, 0, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            //float platX, float platY, float goalX, float goalY
            level4(100, height - 75, width - 10, height / 1.5f);
        }
        if (whichLevel == 5) {
            setBackground(night, 0, 0, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            //float platX, float platY, float goalX, float goalY
            level5(100, height - 55, 0, 380);
        }
        if (whichLevel == 6) {
            setBackground(night2, 0, 0, 255);
            displayNumbers();
            player(playerX, playerY);
            // Level 6 respawns at the right edge, x = 1280 - 20 - 10 = 1250, the same spot level
            // 5's exit and the menu use.
            spawnX = width - playerSize - 10;
            spawnY = 400;
            //float platX, float platY, float goalX, float goalY
            level6(100, height - 75, width - 10, 200);
        }

        if (whichLevel == 7) {
            setBackground(fog, 0, -460, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 200;
            //float platX, float platY, float goalX, float goalY
            level7(100, height - 55, width - 10, 315);
        }
        if (whichLevel == 8) {
            setBackground(dawn, 0, 0, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 200;
            //float platX, float platY, float goalX, float goalY
            level8(200, 450, width - 10, 500);
        }
        if (whichLevel == 9) {
            setBackground(cave, -50, -600, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            //float platX, float platY, float goalX, float goalY
            level9(200, 450, width - 10, 500);
        }
        if (whichLevel == 10) {
            setBackground(entrance, -100, -200, 255);
            displayNumbers();
            player(playerX, playerY);
            spawnX = 10;
            spawnY = 500;
            //float platX, float platY, float goalX, float goalY
            lastLevel(200, 550, 915, 0);
        }
        
        // Checked after the level has run, so the death that drops lives to 0 still respawns the
        // cube before the game-over screen takes over on the next frame.
        if (lives == 0) {
            state = "gameOver";
        }

    }

    //ARROW POINTING TO THE GOAL
    public void drawArrow(float cx, float cy, float len, float angle) {
        pushMatrix();
        stroke(255, 255, 255);
        translate(cx, cy);
        rotate(radians(angle));
        line(5, 5, len, 0);
        line(len, 0, len - 8, -8);
        line(len, 0, len - 8, 8);
        popMatrix();
        stroke(0, 0, 0);
    }

    //THE GOAL
    public void goal(float x, float y, float xStretch, float yStretch) {
        stroke(255);
        fill(r, g, b);
        rect(x, y, xStretch, yStretch);
        stroke(0);
    }

    /**
     * Draws the lives row and a translucent plaque with the level number; the final level gets a
     * wider 305-px plaque for its longer label.
     */
    public void displayNumbers() {
        showHearts();

        noStroke();
        if (whichLevel < 10) {
            textFont(abang);
            textSize(50);
            fill(r, g, b, 170);
            rect(60, 50, 200, 55, 20);
            fill(255, 255, 255);
            text("Level " + whichLevel, 70, 100);

        } else {
            textFont(abang);
            textSize(50);
            fill(r, g, b, 170);
            rect(60, 50, 305, 55, 20);
            fill(255, 255, 255);
            text("Final Level", 70, 100);
        }
    }

    //BACKGROUNDS
    public void setBackground(PImage name, float x, float y, float alpha) {

        if (state.equals("menu") || state.equals("controls") || state.equals("colors")  || state.equals("gameOver")  || state.equals("credits")) {
            tint(bgr, bgg, bgb, alpha);
        } else {
            tint(255, alpha);
        }

        image(name, x, y);
    }

    //PLATFORMS
    public void platform(float x, float y, float xStretch, float yStretch) {
        
        stroke(255);
        fill(105, 105, 105);
        rect(x, y, xStretch, yStretch);
        noStroke();
        fill(105, 105, 105, 70);
        rect(x, y, xStretch, 50, 10);
        
        // The cube must overlap horizontally, and its top must lie between y - 21 and y, so its
        // bottom is within 20 px below the surface. Example: platform at y 585, falling cube with
        // top at 570 → snapped to 565 so its bottom rests on 585.
        if (playerX >= x - playerSize + 1 && playerX <= (x + xStretch)
                && playerY <= y && playerY >= (y - playerSize - 1) && playerVelocityY >= 0) {
            playerVelocityY = 0;
            playerY = y - playerSize;
            // Zeroing gravity keeps the velocity at 0 next frame. movement() reads that as
            // standing, so it resets jumps and restores gravity, and this test zeroes gravity
            // again. Walking off the edge skips this line, so the restored gravity makes the cube
            // fall.
            gravity = 0;
        }
    }

    /**
     * Same one-way platform as platform(), but solid only while an activator has set showPlat;
     * otherwise it is drawn as a faint outline the cube passes through. Its fill follows the
     * background colour rather than grey.
     */
    public void activatedPlatform(float x, float y, float xStretch, float yStretch) {
        if (showPlat == true) {
            
            fill(bgr, bgg, bgb);
            stroke(255);
        
            rect(x, y, xStretch, yStretch);
            noStroke();
            fill(bgr, bgg, bgb, 70);
            rect(x, y, xStretch, 50, 10);
            
            
            if (playerX >= x - playerSize + 1 && playerX <= (x + xStretch)
                    && playerY <= y && playerY >= (y - playerSize - 1) && playerVelocityY >= 0) {
                playerVelocityY = 0;
                playerY = y - playerSize;
                gravity = 0;
            }
        } else {
            fill(bgr, bgg, bgb, 100);
            stroke(255, 150);
            rect(x, y, xStretch, yStretch);
            noStroke();
            fill(bgr, bgg, bgb, 70);
            rect(x, y, xStretch, 50, 10);
        }
    }

    //SPIKES UP
    public void upSpike(float x, float y) {
        stroke(255);
        fill(105, 105, 105);
        triangle(x, y, x + 10, y - 20, x + 20, y);

        // Either side edge of the cube must fall inside the 20-px base, and its top must lie
        // between y - 33.3 and y (20 plus playerSize / 1.5). A cube standing on the same surface,
        // top at y - 20, is therefore caught.
        if (((playerX >= x && playerX <= (x + 20))
                || (playerX + playerSize >= x && playerX + playerSize <= (x + 20)))
                && playerY <= y && playerY + (playerSize / 1.5f) >= y - 20) {
            //reset
            playerX = spawnX;
            playerY = spawnY;
            death.amp(.8f);
            death.play();
            // Resetting jumps lets the respawned cube jump twice again.
            jumps = 0;
            lives--;
            showPlat = false;

        }
    }

    /**
     * Deadly only while showPlat is true; before the activator is touched it is drawn faintly and
     * ignores the cube.
     */
    public void activatedUpSpike(float x, float y) {
        if (showPlat == true) {
        
            fill(bgr, bgg, bgb);
            stroke(255);
        
            triangle(x, y, x + 10, y - 20, x + 20, y);
            
            if (((playerX >= x && playerX <= (x + 20))
                    || (playerX + playerSize >= x && playerX + playerSize <= (x + 20)))
                    && playerY <= y && playerY + (playerSize / 1.5f) >= y - 20) {
                //reset
                playerX = spawnX;
                playerY = spawnY;
                death.amp(.8f);
                death.play();
                jumps = 0;
                lives--;
                showPlat = false;
                
            }
        } else {
            fill(bgr, bgg, bgb, 100);
            stroke(bgr, bgg, bgb, 150);
            triangle(x, y, x + 10, y - 20, x + 20, y);
        }
    }

    //SPIKES DOWN
    public void downSpike(float x, float y) {
        stroke(255);
        fill(105, 105, 105);
        triangle(x, y, x + 10, y + 20, x + 20, y);

        if (((playerX >= x && playerX <= (x + 20))
                || (playerX + playerSize >= x && playerX + playerSize <= (x + 20)))
                && playerY >= y && playerY + (playerSize / 1.5f) <= y + 20) {
            //reset
            playerX = spawnX;
            playerY = spawnY;
            death.amp(.8f);
            death.play();
            jumps = 0;
            lives--;
            showPlat = false;
        }
    }

    //MOVING PLATS
    //LEFT TO RIGHT
    public void rightMovingPlatform(float y, float xStretch, float yStretch, float rightBounds, float leftBounds) {
        platform(movingPlatX, y, xStretch, yStretch);
        // The direction flips when a bound is reached or passed; stepping by 3 from 350, the
        // platform hits 800 exactly after 150 frames.
        if (movingPlatX >= rightBounds) {
            moveRight = false;
        }
        if (movingPlatX <= leftBounds) {
            moveRight = true;
        }
        if (moveRight == true) {
            movingPlatX += 3;
        } else {
            movingPlatX -= 3;
        }
        if (playerX >= movingPlatX - playerSize + 1 && playerX <= (movingPlatX + xStretch)
                && playerY <= y && playerY >= (y - playerSize - 1) && playerVelocityY >= 0) {
            playerVelocityY = 0;
            playerY = y - playerSize;
            gravity = 0;


            if (moveRight == false) {
                playerX -= 3;
            }
            if (moveRight == true) {
                playerX += 3;
            }

        }
    }
    //RIGHT TO LEFT
    public void leftMovingPlatform(float y, float xStretch, float yStretch, float rightBounds, float leftBounds) {
        platform(movingPlat2X, y, xStretch, yStretch);
        if (movingPlat2X >= rightBounds) {
            moveRight = true;
        }
        if (movingPlat2X <= leftBounds) {
            moveRight = false;
        }
        if (moveRight == true) {
            movingPlat2X -= 3;
        } else {
            movingPlat2X += 3;
        }
        if (playerX >= movingPlat2X - playerSize + 1 && playerX <= (movingPlat2X + xStretch)
                && playerY <= y && playerY >= (y - playerSize - 1) && playerVelocityY >= 0) {
            playerVelocityY = 0;
            playerY = y - playerSize;
            gravity = 0;


            if (moveRight == false) {
                playerX += 3;
            }
            if (moveRight == true) {
                playerX -= 3;
            }

        }
    }
    //DOWN TO UP
    public void upMovingPlatform(float x, float xStretch, float yStretch, float topBounds, float bottomBounds) {
        platform(x, movingPlatY, xStretch, yStretch);
        if (movingPlatY >= bottomBounds) {
            moveUp = true;
        }
        if (movingPlatY <= topBounds) {
            moveUp = false;
        }
        if (moveUp == true) {
            movingPlatY -= 2;
        } else {
            movingPlatY += 2;
        }
        if (playerX >= x - playerSize + 1 && playerX <= (x + xStretch)
                && playerY <= movingPlatY && playerY >= (movingPlatY - playerSize - 1) && playerVelocityY >= 0) {
            playerVelocityY = 0;
            playerY = movingPlatY - playerSize;
            gravity = 0;

            if (moveUp == true) {
                playerY -= 2;
            } else {
                playerY += 2;
            }
        }
    }

    //MENU BUTTONS
    public void menuButton(float x, float y, float xStretch, String text, float textX, float textY, float tr, float tg, float tb) {
        noStroke();
        fill(255, 255, 255);
        rect(x, y, xStretch, 35, 20);
        fill(tr, tg, tb);
        text(text, textX, textY);

        // Every button drawn on the menu while a game is in progress repaints the level label
        // beside Continue, in the button's text colour.
        if (whichLevel > 0 && state.equals("menu") && lives>0) {
            if (whichLevel < 10) {
                text("Level " + whichLevel, continueWidth + 20, 150);
            } else if (whichLevel == 10) {
                text("Final Level", continueWidth + 20, 150);
            }
        }

        if (mouseX >= x && mouseX <= (x + xStretch) && mouseY >= y && mouseY <= (y + 35)) {

            // The marker goes left of buttons in the lower-right area, where the Credits button
            // sits against the right edge, and right of all others.
            if (mouseX > width / 2 && mouseY > 400) {
                noStroke();
                fill(255, 255, 255);
                rect(x - 40, y + 12, 20, 10, 20);



            } else {
                noStroke();
                fill(255, 255, 255);
                rect(x + xStretch + 20, y + 12, 20, 10, 20);
            }
        }
    }

    /**
     * Sets the accent colour used by the cube, goal, HUD and titles, copies it to the text colour
     * and lifts each channel by 55 for the background. Example: the red preset (75, 0, 0) gives
     * background (130, 55, 55).
     */
    public void setColor(float newR, float newG, float newB) {
        r = newR;
        g = newG;
        b = newB;

        tr = r;
        tg = g;
        tb = b;

        bgr = r + 55;
        bgg = g + 55;
        bgb = b + 55;
    }

    //HEARTS
    public void heart(float x, float y) {
        noStroke();
        fill(255, 0, 0);
        rect(x, y, 3, 3);
        rect(x - 3, y - 3, 9, 3);
        rect(x - 6, y - 6, 15, 3);
        rect(x - 9, y - 12, 21, 6);
        rect(x - 6, y - 15, 6, 3);
        rect(x + 3, y - 15, 6, 3);
        rect(x, y - 12, 3, 3);
    }

    public void emptyHeart(float x, float y) {
        noStroke();
        fill(0, 0, 0);

        rect(x, y, 3, 3);
        rect(x - 3, y - 3, 9, 3);
        rect(x - 6, y - 6, 15, 3);
        rect(x - 9, y - 12, 21, 6);
        rect(x - 6, y - 15, 6, 3);
        rect(x + 3, y - 15, 6, 3);
        rect(x, y - 12, 3, 3);
    }

    public void extraHeart(float x, float y) {
        noStroke();
        fill(199, 169, 8);
        rect(x, y, 3, 3);
        rect(x - 3, y - 3, 9, 3);
        rect(x - 6, y - 6, 15, 3);
        rect(x - 9, y - 12, 21, 6);
        rect(x - 6, y - 15, 6, 3);
        rect(x + 3, y - 15, 6, 3);
        rect(x, y - 12, 3, 3);
    }

    /**
     * Heart pickup at (x, y): while heart1 is false, touching it plays a sound and adds a life;
     * afterwards it is drawn black. Either side edge must be within 12 px of x, and the top or
     * bottom edge must lie in the 18 px above y.
     */
    public void collectableHeart1(float x, float y) {
        if (((playerX >= x - 12 && playerX <= (x + 12))
                || (playerX + playerSize >= x - 12 && playerX + playerSize <= (x + 12)))
                && (playerY <= y && playerY >= y - 18
                || playerY + playerSize <= y && playerY + playerSize >= y - 18)
                && heart1 == false) {
                    heart.play();
                    lives++;
                    heart1 = true;
                }

        if (heart1 == false) {
            noStroke();
            fill(255, 0, 0);
            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        } else {
            noStroke();
            fill(0, 0, 0);

            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        }
    }
    //2nd heart
    public void collectableHeart2(float x, float y) {
        if (((playerX >= x - 12 && playerX <= (x + 12))
                || (playerX + playerSize >= x - 12 && playerX + playerSize <= (x + 12)))
                && (playerY <= y && playerY >= y - 18
                || playerY + playerSize <= y && playerY + playerSize >= y - 18)
                && heart2 == false) {
                    heart.play();
                    lives++;
                    heart2 = true;
                }

        if (heart2 == false) {
            noStroke();
            fill(255, 0, 0);
            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        } else {
            noStroke();
            fill(0, 0, 0);

            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        }
    }
    //3rd heart
    public void collectableHeart3(float x, float y) {
        if (((playerX >= x - 12 && playerX <= (x + 12))
                || (playerX + playerSize >= x - 12 && playerX + playerSize <= (x + 12)))
                && (playerY <= y && playerY >= y - 18
                || playerY + playerSize <= y && playerY + playerSize >= y - 18)
                && heart3 == false) {
                    heart.play();
                    lives++;
                    heart3 = true;
                }

        if (heart3 == false) {
            noStroke();
            fill(255, 0, 0);
            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        } else {
            noStroke();
            fill(0, 0, 0);

            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        }
    }
    //4th heart
    public void collectableHeart4(float x, float y) {
        if (((playerX >= x - 12 && playerX <= (x + 12))
                || (playerX + playerSize >= x - 12 && playerX + playerSize <= (x + 12)))
                && (playerY <= y && playerY >= y - 18
                || playerY + playerSize <= y && playerY + playerSize >= y - 18)
                && heart4 == false) {
                    heart.play();
                    lives++;
                    heart4 = true;
                }

        if (heart4 == false) {
            noStroke();
            fill(255, 0, 0);
            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        } else {
            noStroke();
            fill(0, 0, 0);

            rect(x, y, 3, 3);
            rect(x - 3, y - 3, 9, 3);
            rect(x - 6, y - 6, 15, 3);
            rect(x - 9, y - 12, 21, 6);
            rect(x - 6, y - 15, 6, 3);
            rect(x + 3, y - 15, 6, 3);
            rect(x, y - 12, 3, 3);
        }
    }

    //ACTIVATORS
    public void activator(float x, float y) {
        if (showPlat == false) {
            fill(bgr, bgg, bgb);
            stroke(255);
            rect(x, y, 20, 20, 1);
        } else {
            fill(bgr, bgg, bgb, 100);
            stroke(255, 150);
            rect(x, y, 20, 20, 1);
        }
        if (((playerX >= x && playerX <= (x + 20))
                || (playerX + playerSize >= x && playerX + playerSize <= (x + 20)))
                && (playerY <= (y + 20) && playerY >= y
                || playerY + playerSize <= (y + 20) && playerY + playerSize >= y)
                && showPlat == false) {
                nextLevel.play();
                showPlat = true;
            }
    }

    //LIVES DISPLAY: red hearts up to 5, golden extra hearts above that
    public void showHearts() {
        if (lives == 1) {
            heart(110, 130);
            for (float a = 110 + (24 * 1); a <= 110 + (24 * 4); a += 24) {
                emptyHeart(a, 130);
            }
        } else if (lives == 2) {
            for (float b = 110; b <= 110 + (24 * 1); b += 24) {
                heart(b, 130);
            }
            for (float a = 110 + (24 * 2); a <= 110 + (24 * 4); a += 24) {
                emptyHeart(a, 130);
            }
        } else if (lives == 3) {
            for (float b = 110; b <= 110 + (24 * 2); b += 24) {
                heart(b, 130);
            }
            for (float a = 110 + (24 * 3); a <= 110 + (24 * 4); a += 24) {
                emptyHeart(a, 130);
            }
        } else if (lives == 4) {
            for (float b = 110; b <= 110 + (24 * 3); b += 24) {
                heart(b, 130);
            }
            for (float a = 110 + (24 * 4); a <= 110 + (24 * 4); a += 24) {
                emptyHeart(a, 130);
            }
        } else if (lives == 5) {
            for (float b = 110; b <= 110 + (24 * 4); b += 24) {
                heart(b, 130);
            }
        }else if (lives ==6){
            for (float b = 110; b <= 110 + (24 * 4); b += 24) {
                heart(b, 130);
            }
            extraHeart(110 + (24 * 5), 130);
        }
        else if (lives == 7){
            for (float b = 110; b <= 110 + (24 * 4); b += 24) {
                heart(b, 130);
            }
            for (float a = 110 + (24 * 5); a <= 110 + (24 * 6); a += 24) {
                extraHeart(a, 130);
            }
        }
        else if (lives == 8){
            for (float b = 110; b <= 110 + (24 * 4); b += 24) {
                heart(b, 130);
            }
            for (float a = 110 + (24 * 5); a <= 110 + (24 * 7); a += 24) {
                extraHeart(a, 130);
            }
        }
        else if (lives == 9){
            for (float b = 110; b <= 110 + (24 * 4); b += 24) {
                heart(b, 130);
            }
            for (float a = 110 + (24 * 5); a <= 110 + (24 * 8); a += 24) {
                extraHeart(a, 130);
            }
        }

    }

    //NEXT LEVEL CHECK
    public void nextLevel(float x, float y1, float y2, float spawnX, float spawnY) {

        if (playerX >= x - (playerSize / 2)
                && ((playerY <= y1 && playerY >= y2)
                || (playerY + playerSize <= y1 && playerY + playerSize >= y2))) {
            showPlat = false;
            // Places the sideways mover at the start of the level being entered: 1150 for level 9,
            // 300 for the final level.
            if (whichLevel == 8) {
                movingPlat2X = 1150;
            }
            if (whichLevel == 9) {
                movingPlat2X = 300;
            }
            playerX = spawnX;
            playerY = spawnY;
            nextLevel.amp(.8f);
            nextLevel.play();
            jumps = 0;
            // On a normal run the counter advances and becomes the new furthest level. On a replay
            // the cube is parked at the bottom left for the menu animation and progress is
            // restored from tempLevel.
            if (repeat == false) {

                whichLevel++;
                tempLevel = whichLevel;
            } else {
                playerX = -playerSize;
                playerY = height - playerSize;
                jumps = 0;
                gravity = .3f;
                runMenu();

                whichLevel = tempLevel;
            }
        }
    }

    /**
     * Game-over screen: stops the level tracks, layers three faint images and draws the title
     * twice with a 2-px white shadow. It offers New Game and Quit at the positions mouseClicked()
     * checks for this state.
     */
    public void gameOver() {

        cursor(CROSS);
        levelMusic.stop();
        lastLevel.stop();
        gameOver.amp(1);

        setBackground(cubes, 0, 0, 20);
        setBackground(hole, -500, -23, 20);
        setBackground(cracks, 490, 63, 150);
        
        // Resizes the crack image in place, so the first frame shows it at its loaded size and
        // later frames at 520×565.
        cracks.resize(520, 565);

        textFont(abang, 120);
        fill(255);
        text("Game", 600 + 2, 300 + 2);
        textFont(abang, 120);
        text("Over", 700 + 2, 400 + 2);

        textFont(abang, 120);
        fill(tr, tg, tb);
        text("Game", 600, 300);
        textFont(abang, 120);
        text("Over", 700, 400);
        textFont(abang, fontSize);
        // The widths come from the last runMenu() measurement.
        menuButton(-10, 270, startWidth + 30, start, 10, 300, tr, tg, tb);
        menuButton(-10, 320, quitWidth + 30, quit, 10, 350, tr, tg, tb);


        

    }

    /**
     * Scrolling credits: all text is offset by creditsY, which drops 1 px per frame from 490. The
     * back button appears at -1950, about 2440 frames in, and a fixed title at -2350; meanwhile
     * the menu cube keeps walking along the floor.
     */
    public void credits() {

        // Sets the state itself so a call from the click handler switches screens immediately.
        state = "credits";

        cursor(CROSS);
        levelMusic.stop();
        menuMusic.stop();
        water.stop();
        lastLevel.stop();
        showPlat = false;

        setBackground(cubes, 0, 0, 20);

        textSize(fontSize);


        noStroke();
        textFont(abang, 120);
        fill(255);
        // Each title piece is drawn first in white, 1–2 px down and right, then in the text colour
        // on top, which gives a shadow.
        text("Cube", 600 + 2, creditsY + (300 + 2));
        textFont(abang, 40);
        text("x", 699, creditsY + 332);
        textFont(abang, 120);
        text("Jump", 700 + 2, creditsY + (400 + 2));
        textFont(abang, 20);
        text("by Sky   Runner", 706, creditsY + 421);
        textFont(normal, 14);
        text("_", 764, creditsY + 417);

        textFont(abang, 120);
        fill(tr, tg, tb);
        text("Cube", 600, creditsY + 300);
        textFont(abang, 40);
        text("x", 697, creditsY + 330);
        textFont(abang, 120);
        text("Jump", 700, creditsY + 400);
        textFont(abang, 20);
        text("by Sky   Runner", 705, creditsY + 420);
        textFont(normal, 14);
        text("_", 763, creditsY + 416);

        textFont(abang, fontSize);
        fill(255, 255, 255);

        text("| Game Designer |", width / 3, creditsY + 600);
        textFont(normal, fontSize);
        text("Alex Sample", width / 3, creditsY + 630);
        textFont(normal, 14);
        text("aka Sky_Runner", width / 3, creditsY + 650);

        textFont(abang, fontSize);
        text("| Game Programmer |", width / 2, creditsY + 830);
        textFont(normal, fontSize);
        text("Alex Sample", width / 2, creditsY + 860);

        textFont(abang, fontSize);
        text("| Music |", width / 4, creditsY + 1060);
        textFont(normal, fontSize);
        text("Menu Music: Hello Meteor - Morning Accept",width/4, creditsY + 1090);
        text("Level Music: Olexandr Ignatov - Take Off",width/4, creditsY + 1120);
        text("Last Level Music: Pawel Morytko - Worlds Apart",width/4, creditsY + 1150);
        text("Game Over Music: Digital Sadness - She is the Night",width/4, creditsY + 1180);
        text("Credits Music: Victorious SECRT - Young and Free", width/4, creditsY + 1210);
        text("Sound Effects from freesound.org and pixabay.com", width/4, creditsY + 1270);

        textFont(abang, fontSize);
        text("| Images |", width / 3, creditsY + 1470);
        textFont(normal, fontSize);
        text("All images were taken from pixabay.com",width/3, creditsY + 1500);

        textFont(abang, fontSize);
        text("| Playtesters |", width / 2.5f, creditsY + 1700);
        textFont(normal, fontSize);
        text("Name",width/2.5f, creditsY + 1730);
        text("Name",width/2.5f, creditsY + 1760);
        text("Name",width/2.5f, creditsY + 1790);
        text("Name",width/2.5f, creditsY + 1820);
        text("Name",width/2.5f, creditsY + 1850);

        text("Programmed in Processing", width/5, creditsY + 2050);
        text("Final Project for 'Animationsprogrammierung'", width/5, creditsY + 2150);
        text("in study course 'Digitale Medien'", width/5, creditsY + 2180);
        text("taught by Prof. Dr. Erika Beispiel", width/5, creditsY + 2210);
        text("at 'Hochschule Fulda', Germany", width/5, creditsY + 2240);

        text("© 2023 Alex Sample. All rights reserved",width/2, creditsY + 2340);

        creditsY -= 1;

        if(creditsY <= -1950){
            textFont(abang, fontSize);
            // Measured here because runMenu() does not set menuWidth, and mouseClicked() needs it
            // for the button's hit box.
            menuWidth = textWidth(menu);
            menuButton(-10, 370, menuWidth + 30, menu, 10, 400, tr, tg, tb);
        }
        if(creditsY <= -2350){
            textFont(abang, 120);
            fill(255);
            text("Cube", 600 + 2, 300 + 2);
            textFont(abang, 40);
            text("x", 699, 332);
            textFont(abang, 120);
            text("Jump", 700 + 2, 400 + 2);
            textFont(abang, 20);
            text("by Sky   Runner", 706, 421);
            textFont(normal, 14);
            text("_", 764, 417);
    
            textFont(abang, 120);
            fill(tr, tg, tb);
            text("Cube", 600, 300);
            textFont(abang, 40);
            text("x", 697, 330);
            textFont(abang, 120);
            text("Jump", 700, 400);
            textFont(abang, 20);
            text("by Sky   Runner", 705, 420);
            textFont(normal, 14);
            text("_", 763, 416);
        }

        // Menu cube animation: move right 3 px, wrap to the left edge with a new random colour,
        // and fall onto the full-width floor under gravity.
        playerMenu(playerX, playerY);

        playerX += 3;

        if (playerX >= width + playerSize) {
            playerX = -playerSize;
            tempR = random(255);
            tempG = random(255);
            tempB = random(255);
        }

        playerVelocityY += gravity;
        playerY += playerVelocityY;
        solidGround(width + 1);
    }

    /**
     * Active in every state, so a jump key also makes the menu cube hop. A and D set direction
     * flags that movement() combines; holding both cancels out.
     */
    public void keyPressed() {

        if (key == 'a' || key == 'A') {
            leftKey = 1;
        }

        if (key == 'd' || key == 'D') {
            rightKey = 1;
        }

        // Sets the velocity to -5 rather than adding to it, so a mid-air second jump always gets
        // the full boost. One jump rises about 5² / (2 × 0.3) ≈ 42 px.
        if (jumps <= 1) {
            if (key == ' ' || key == 'w' || key == 'W') {
                playerVelocityY = playerJumpSpeed;
                upKey = 1;
                jumps++;
            }
        }

        // Q exits from the menu, restarts from the game-over screen, and from anywhere else
        // returns to the menu, restoring progress if a replay was under way.
        if (key == 'q' || key == 'Q') {
            if (state.equals("menu")) {

                exit();

            } else if (state.equals("gameOver")) {

                jumps = 0;
                gravity = .3f;
                runMenu();
                whichLevel = 0;
                gameOver.stop();

            } else {

                jumps = 0;
                gravity = .3f;
                runMenu();

                whichLevel = tempLevel;
                delay(200);
            }
        }
    }

    /**
     * Clears the flags so movement() stops the cube once the key is let go.
     */
    public void keyReleased() {

        if (key == 'a' || key == 'A') {
            leftKey = 0;
        }

        if (key == 'd' || key == 'D') {
            rightKey = 0;
        }

        if (key == 'w' || key == 'W' || key == ' ') {
            upKey = 0;
        }

    }

    //FINAL LEVEL
    public void lastLevel(float platX, float platY, float goalX, float goalY) {

        movingPlatX = 300;

        levelMusic.stop();
        water.stop();
        if (lastLevel.isPlaying() == false) {
            lastLevel.play();
        }
        lastLevel.amp(.8f);

        float[] allPlatX = new float[5];
        float[] allPlatY = new float[5];

        float platXstretch = 75;

        // Each pass draws the current platform, then moves the coordinates to the next one and
        // places spikes there, so each spike row sits on the platform drawn in the next pass.
        // Trace: (200,550) → (600,350) with activated spikes 600–660; (600,350) → (300,450) with
        // spikes above and below at 300–380; (300,450) → (700,250); (700,250) → (600,200).
        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            platform(platX, platY, platXstretch, 10);

            if (i == 1) {
                platX -= 300;
                platY += 100;
                platXstretch = 100;
                for (float j = platX; j <= platX + 80; j += 20) {
                    upSpike(j, platY);
                    downSpike(j, platY + 10);
                }
            } else if (i == 3) {
                platX -= 100;
                platY -= 50;
                platXstretch = 75;
                for (float k = platX + 35; k <= platX + 55; k += 20) {
                    upSpike(k, platY);
                }
                downSpike(platX + 55, platY + 10);

            } else {
                platX += 400;
                platY -= 200;
                platXstretch = 80;
                for (float m = platX; m <= platX + 60; m += 20) {
                    activatedUpSpike(m, platY);
                }
            }

        }
        // The vertical mover travels between y 400 and 500 at x 470; the sideways one travels
        // between x 100 and 300 at y 200, starting at 300 as set on entry.
        upMovingPlatform(470, 50, 10, 400, 500);
        leftMovingPlatform(200, 50, 10, 300, 100);
        // The activator at (150, 150) turns on a staircase of hidden platforms toward the top
        // right and two rows of activated spikes.
        activator(150, 150);
        activatedPlatform(900, 300, 75, 10);
        activatedPlatform(1000, 225, 75, 10);
        activatedPlatform(1100, 150, 75, 10);
        
        for (float n = 995; n <= 1035; n += 20) {
            activatedUpSpike(n, 110);
        }
        activatedPlatform(995, 110, 80, 10);
        
        activatedPlatform(900, 75, 75, 10);
        for (float l = 120; l <= 180; l += 20) {
            activatedUpSpike(l, 250);
        }
        activatedPlatform(120, 250, 80, 10);
        
        
        // The floor covers only the first 55 px; elsewhere a fall below y 840 costs a life.
        solidGround(55);

        // The goal is a 40×10 bar on the top edge at x 915.
        goal(goalX, goalY, goalYstretch, goalXstretch);

        

        // Win test: either side edge within the bar's 40 px and the cube's top above -13.3,
        // meaning the cube has risen past the top of the screen. Winning switches to the credits,
        // but on a replay the runMenu() call below overrides that with the menu.
        if (((playerX >= goalX && playerX <= (goalX + goalYstretch))
                || (playerX + playerSize >= goalX && playerX + playerSize <= (goalX + goalYstretch)))
                && playerY + (playerSize / 1.5f) <= goalY) {

                    creditsY = height-150;
                    state = "credits";
            
                    
            victory = true;

            // whichLevel then becomes 11, which hides Continue and shows the level-10 replay
            // button.
            wins++;

            nextLevel.amp(.8f);
            nextLevel.play();
            jumps = 0;
            if (repeat == false) {

                whichLevel++;
                tempLevel = whichLevel;
            } else {

                playerX = -playerSize;
                playerY = height - playerSize;
                jumps = 0;
                gravity = .3f;
                runMenu();

                whichLevel = tempLevel;
            }

        }
    }

    //LEVELS
    public void level1(float platX, float platY, float goalX, float goalY) {

        float[] allPlatX = new float[6];
        float[] allPlatY = new float[6];

        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            platform(platX, platY, 100, 10);
            platX += 200;
            platY -= 25;
        }

        // height - playerSize puts the spike's base on the floor surface at y 620.
        upSpike(450, height - playerSize);

        drawArrow(goalX - 120, goalY, 100, 10);
        // width + 1 makes the floor span the whole window.
        solidGround(width + 1);

        goal(goalX, goalY, goalXstretch, goalYstretch);

        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 500);
    }

    /**
     * Platform x grows by x → 1.35x + 100, giving 100, 235, 417, 663 and 995, while y climbs 34
     * per step. The floor covers only the left half, so missing a platform on the right drops the
     * cube out.
     */
    public void level2(float platX, float platY, float goalX, float goalY) {

        float[] allPlatX = new float[5];
        float[] allPlatY = new float[5];

        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            platform(platX, platY, 100, 10);
            platX = ((platX * 1.35f) + 100);
            platY -= 34;
        }
        solidGround(width / 2);

        goal(goalX, goalY, goalXstretch, goalYstretch);

        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 500);
    }

    /**
     * Trace from (200, 540): a 100-wide platform at 200, 50-wide steps at 330, 430 and 530 on y
     * 506, then 100-wide platforms at 659.5 (y 506), 858.4 (y 472) and 1087.2 (y 438).
     */
    public void level3(float platX, float platY, float goalX, float goalY) {
        float[] allPlatX = new float[7];
        float[] allPlatY = new float[7];

        float platXstretch;

        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            if (i >= 1 && i <= 3) {
                platXstretch = 50;
                platform(platX, platY, platXstretch, 10);
                if (i == 3) {
                    platX = (platX * 1.15f) + platXstretch;
                } else {
                    platX += 100;
                }
            } else {
                platXstretch = 100;

                platform(platX, platY, platXstretch, 10);
                platY -= 34;
                platX = (platX * 1.15f) + platXstretch;
            }
            // Runs after platX has advanced, so the two spikes land on the next step at x 430 and
            // 460.
            if (i == 1) {
                upSpike(platX, platY);
                upSpike(platX + 30, platY);
            }

        }
        
        // A spiked ledge at (1220, 570) guards the area above the exit, with the heart 90 px above
        // it.
        platform(goalX - 20, goalY - 60, 60, 10);
        for (float j = goalX - 20; j <= goalX + 20; j += 20) {
            upSpike(j, goalY - 60);
        }
        collectableHeart1(goalX - 10, goalY - 150);
        solidGround(width / 3);
        // goalY is 630, so the 10-px bar sits on the bottom edge. The exit window passed to
        // nextLevel() lies 40–50 px below it, off screen, so the level is finished by dropping
        // past the bottom within 30 px of the right wall.
        goal(goalX, goalY, goalYstretch, goalXstretch);
        nextLevel(goalX, goalY + 40 + goalXstretch, goalY + 40, 10, 500);
    }

    /**
     * The loop starts at 1, so slot i holds the platform drawn on pass i, which the pass-3 branch
     * reads back. Passes step x → 0.9x + 250 and climb 34, except that pass 3 jumps back to 50 px
     * below platform 2. Trace: (100,565), (340,531), (556,497), (340,581), (556,547), (750.4,513),
     * (925.4,479).
     */
    public void level4(float platX, float platY, float goalX, float goalY) {
        float[] allPlatX = new float[8];
        float[] allPlatY = new float[8];

        for (int i = 1; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            platform(platX, platY, 100, 10);

            if (i == 2 || i == 3) {
                for (float j = platX; j <= platX + 80; j += 20) {
                    upSpike(j, platY);
                }
            }
            if (i == 2) {
                upSpike(platX + 40, platY - 40);
                platform(platX + 20, platY - 40, 60, 10);
            }
            if (i < 1) {
                platX = ((platX * 1.35f) + 50);
                platY += 33;
            } else if (i == 3) {
                platX = allPlatX[2];
                platY = allPlatY[2] + 50;
            } else {
                platX = ((platX * .9f) + 250);
                platY -= 34;
            }
            // Placed from platform 2's stored position once pass 2 has filled it, 100 px above
            // that platform at (389, 431).
            collectableHeart4(allPlatX[2] + 49, allPlatY[2] - 100);
        }
        
        solidGround(100);
        goal(goalX, goalY, goalXstretch, goalYstretch);
        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 500);
    }

    /**
     * The lower row starts at (100, 585), steps 200 and 300 right in turn and climbs 34. Passes
     * 1–3 add an upper platform at 80% of the lower y (551 × 0.8 = 440.8 on pass 1), with spikes
     * on top, split between rows, or hanging underneath.
     */
    public void level5(float platX, float platY, float goalX, float goalY) {
        float[] allPlatX = new float[5];
        float[] allPlatY = new float[5];

        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            if (i == 1) {
                platform(platX, platY * .8f, 100, 10);
                upSpike(platX + 40, platY * .8f);
            }
            if (i == 2) {
                platform(platX, platY * .8f, 100, 10);
                upSpike(platX, platY);
                upSpike(platX + 80, platY * .8f);
            }
            if (i == 3) {
                platform(platX, platY * .8f, 100, 10);
                for (float j = platX; j <= platX + 80; j += 20) {
                    downSpike(j, ((platY * .8f) + 10));
                }

            }
            platform(platX, platY, 100, 10);
            if (i % 2 == 0) {
                platX += 200;
            } else {
                platX += 300;
            }
            platY -= 34;

        }
        
        // The goal sits on the left wall at y 380–420 with a small ledge and hanging spike below
        // it; this level uses its own exit test instead of nextLevel().
        solidGround(95);
        goal(goalX, goalY, goalXstretch, goalYstretch);

        platform(goalX, goalY + goalYstretch, 20, 10);
        downSpike(goalX, goalY + goalYstretch + 10);

        // Fires when the cube is pushed against the left wall, where movement() caps playerX at 0,
        // with its top between 380 and 420. It spawns level 6 at (1250, 400) and resets the moving
        // platforms to level 6's starting positions.
        if (playerX <= goalX
                && ((playerY <= goalY + goalYstretch && playerY >= goalY)
                || (playerY + playerSize <= goalY + goalYstretch && playerY >= goalY))) {
            playerX = width - playerSize - 10;
            playerY = 400;
            nextLevel.amp(.8f);
            nextLevel.play();
            jumps = 0;
            if (repeat == false) {

                whichLevel++;
                tempLevel = whichLevel;
            } else {
                playerX = -playerSize;
                playerY = height - playerSize;
                jumps = 0;
                gravity = .3f;
                runMenu();

                whichLevel = tempLevel;
            }
            movingPlatX = 350;
            movingPlat2X = 800;
            movingPlatY = 400;

        }

    }

    /**
     * Same stepping as level 4 but from pass 0: (100,565), (185,598), (416.5,564), (624.9,530),
     * back down to (416.5,614), then (624.9,580), (812.4,546), (981.1,512), with spike rows on
     * passes 0, 2 and 3.
     */
    public void level6(float platX, float platY, float goalX, float goalY) {
        float[] allPlatX = new float[8];
        float[] allPlatY = new float[8];

        
        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            platform(platX, platY, 100, 10);

            if (i == 0 || i == 2 || i == 3) {
                for (float j = platX; j <= platX + 80; j += 20) {
                    upSpike(j, platY);
                }
                
            }
            
            if (i < 1) {
                platX = ((platX * 1.35f) + 50);
                platY += 33;
            } else if (i == 3) {
                platX = allPlatX[2];
                platY = allPlatY[2] + 50;
            } else {
                platX = ((platX * .9f) + 250);
                platY -= 34;
            }
            
            // Two platforms stacked 75 and 310 px above the last loop platform, at (981.1, 437)
            // and (981.1, 202) once pass 7 has stored its position.
            platform(allPlatX[7], allPlatY[7] - 75, 100, 10);
            platform(allPlatX[7], allPlatY[7] - 310, 100, 10);
        }
        
        // A ledge at the right edge below the spawn point (1250, 400), then the three moving
        // platforms and two fixed platforms at x 250.
        platform(width - 60, 550, 65, 10);
        rightMovingPlatform(400, 100, 10, 800, 350);
        // Both horizontal movers use bounds 350–800 and share moveRight, so they mirror each other
        // as long as they entered at 350 and 800.
        leftMovingPlatform(200, 100, 10, 800, 350);
        upMovingPlatform(150, 100, 10, 200, 400);
        
        platform(250, 400, 100, 10);
        platform(250, 200, 100, 10);
        
        solidGround(100);
        goal(goalX, goalY, goalXstretch, goalYstretch);

        collectableHeart2(40, 605);

        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 200);

    }
    
    /**
     * Same lower and upper rows as level 5, plus two platforms above the first. After pass 4 the
     * coordinates jump to (420, 170), so passes 5 and 6 place high platforms at (420, 170) and
     * (720, 136).
     */
    public void level7(float platX, float platY, float goalX, float goalY) {
        float[] allPlatX = new float[7];
        float[] allPlatY = new float[7];

        
        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;

            if(i ==0){
                platform(platX, platY - 220, 100, 10);
                platform(platX, platY - 350, 100, 10);
            }
            if (i == 1) {
                platform(platX, platY * .8f, 100, 10);
                upSpike(platX + 40, platY * .8f);
            }
            if (i == 2) {
                platform(platX, platY * .8f, 100, 10);
                upSpike(platX, platY);
                upSpike(platX + 80, platY * .8f);
            }
            if (i == 3) {
                platform(platX, platY * .8f, 100, 10);
                for (float j = platX; j <= platX + 80; j += 20) {
                    downSpike(j, ((platY * .8f) + 10));
                }

            }
            platform(platX, platY, 100, 10);
            if (i % 2 == 0) {
                platX += 200;
            } else {
                platX += 300;
            }
            platY -= 34;

            if(i == 4){
                platX = 420;
                platY = 170;
            }

            
        }
        
        platform(-1, 300, 50, 10);
        
        collectableHeart3(145, 500);
        
        solidGround(95);
        goal(goalX, goalY, goalXstretch, goalYstretch);

        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 200);

    }
    
    /**
     * Stepping depends on the pass: multiples of 3 climb 75 and narrow by 25, pass 5 drops 50 and
     * narrows by 75, and the others drop 80 at width 100. Trace: (200,450,100), (300,375,75),
     * (480,455,100), (660,535,100), (760,460,75), (940,540,100), (1090,590,25).
     */
    public void level8(float platX, float platY, float goalX, float goalY) {
        water.amp(.6f);
        float[] allPlatX = new float[7];
        float[] allPlatY = new float[7];

        float platXstretch = 100;
        for (int i = 0; i < allPlatX.length; i++) {
            allPlatX[i] = platX;
            allPlatY[i] = platY;
            
            platform(platX, platY, platXstretch, 10);

            if(i%3 == 0){
                platX += 100;
                platY -= 75;
                platXstretch -= 25;
            }
            else if (i == 5){
                platX += 150;
                platY += 50;
                platXstretch -= 75;
            }
            else{
                platX += 180;
                platY += 80;
                platXstretch = 100;
            }
            // Tested after the step, so the spike rows sit on the next platforms, those at x 480,
            // 660 and 940.
            if (i == 1 || i == 2 || i == 4) {
                for (float j = platX; j <= platX + 80; j += 20) {
                    upSpike(j, platY);
                }
            }


        }
        
        // Starting ledge at the left edge, under the spawn point (10, 200).
        platform(-1, 300, 75, 10);
        
        // A negative width puts the floor outside the window, and since movement() keeps playerX
        // at 0 or more the landing test never passes, so every fall ends in a death once the cube
        // drops below 840.
        solidGround(-10);
        goal(goalX, goalY, goalXstretch, goalYstretch);

        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 500);

    }

    /**
     * One sideways mover at y 595 sweeps between 150 and 1150, starting at 1150 as set when level
     * 8 ends. Two slabs spiked on both faces stand at x 400 and 900, and the floor covers the
     * first 120 px.
     */
    public void level9(float platX, float platY, float goalX, float goalY) {
        water.amp(.8f);

        
        leftMovingPlatform(595, 100, 10, 1150, 150);
        
        platform(400, 560, 80, 10);
        for (float j = 400; j <= 460; j += 20) {
            downSpike(j, 570);
            upSpike(j, 560);
        }
        platform(900, 560, 80, 10);
        for (float j = 900; j <= 960; j += 20) {
            downSpike(j, 570);
            upSpike(j, 560);
        }
        solidGround(120);
        goal(goalX, goalY, goalXstretch, goalYstretch);

        nextLevel(goalX, goalY + goalYstretch, goalY, 10, 500);

    }

    //MOUSE CLICK
    public void mouseClicked() {
        if (state.equals("menu")) {

            // Continue exists only with progress and lives left. spawnX/spawnY are set only when
            // levels() runs, so each level's start position is written here, and level 6's movers
            // and shared flag are reset so they stay in step.
            if (whichLevel > 0 && lives>0) {
                repeat = false;
                if (whichLevel < 10) {
                    if (mouseX <= (continueWidth + 140) && mouseY >= 120 && mouseY <= 155) {
                        if (whichLevel ==6) {
                            playerX = width - playerSize - 10;
                            playerY = 400;
                            movingPlatX = 350;
                            movingPlat2X = 800;
                            moveRight = true;
                            movingPlatY = 400;
                        }
                        else if(whichLevel ==7){
                            playerX = 10;
                            playerY = 200;
                        }
                        else if (whichLevel ==8) {
                            playerX = 10;
                            playerY = 200;
                        }
                        else if (whichLevel ==9) {
                            playerX = 10;
                            playerY = 500;
                            movingPlat2X = 1150;
                        }
                        else{
                            playerX = 10;
                            playerY = 500;
                            
                        }
                        delay(200);
                        menuMusic.stop();
                        runGame();
                    }
                } else if (whichLevel == 10) {
                    // The Final Level label is wider, so the Continue pill extends 195 px past its
                    // text instead of 140.
                    if (mouseX <= (continueWidth + 195) && mouseY >= 120 && mouseY <= 155) {
                        playerX = 10;
                        playerY = 500;
                        movingPlat2X = 300;
                        showPlat = false;
                        delay(200);
                        menuMusic.stop();
                        runGame();
                    }
                }
            }

            // New Game resets progress, lives and all heart pickups and starts level 1 at once.
            if (mouseX <= (startWidth + 20) && mouseY >= 170 && mouseY <= 205) {
                playerX = 10;
                playerY = 500;
                whichLevel = 1;
                tempLevel = 1;
                lives = 5;
                repeat = false;
                heart1 = false;
                heart2 = false;
                heart3 = false;
                heart4 = false;
                delay(200);
                runGame();
            }

            if (mouseX <= (controlsWidth + 20) && mouseY >= 270 && mouseY <= 305) {
                delay(200);
                choose = false;
                runControls();

            }

            if (mouseX <= (colorWidth + 20) && mouseY >= 320 && mouseY <= 355) {
                delay(200);
                choose = false;
                runColors();

            }

            // Choose Level toggles the replay grid.
            if (mouseX >= 1020 && mouseX <= 1230 && mouseY >= 120 && mouseY <= 155) {
                if (choose == false) {
                    choose = true;
                } else {
                    choose = false;
                }
            }

            // Replay buttons form a two-column grid at x 1050 and 1170, with rows 50 px apart from
            // y 170, and button n responds only when whichLevel > n. A replay keeps progress in
            // tempLevel and sets repeat so the exit returns to the menu.
            if (whichLevel > 1 && mouseX >= 1050 && mouseX <= 1075 && mouseY >= 170 && mouseY <= 205) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 1;
                playerX = 10;
                playerY = 500;
                delay(200);
                runGame();

            }
            if (whichLevel > 2 && mouseX >= 1170 && mouseX <= 1195 && mouseY >= 170 && mouseY <= 205) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 2;
                playerX = 10;
                playerY = 500;
                delay(200);
                runGame();

            }
            if (whichLevel > 3 && mouseX >= 1050 && mouseX <= 1075 && mouseY >= 220 && mouseY <= 255) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 3;
                playerX = 10;
                playerY = 500;
                delay(200);
                runGame();

            }
            if (whichLevel > 4 && mouseX >= 1170 && mouseX <= 1195 && mouseY >= 220 && mouseY <= 255) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 4;
                playerX = 10;
                playerY = 500;
                delay(200);
                runGame();

            }
            if (whichLevel > 5 && mouseX >= 1050 && mouseX <= 1075 && mouseY >= 270 && mouseY <= 305) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 5;
                playerX = 10;
                playerY = 500;
                delay(200);
                runGame();

            }
            // Level 6 also needs its moving platforms and their shared direction reset.
            if (whichLevel > 6 && mouseX >= 1170 && mouseX <= 1195 && mouseY >= 270 && mouseY <= 305) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 6;
                playerX = width - playerSize - 10;
                playerY = 400;
                movingPlatX = 350;
                movingPlat2X = 800;
                moveRight = true;
                movingPlatY = 400;
                delay(200);
                runGame();

            }
            if (whichLevel > 7 && mouseX >= 1050 && mouseX <= 1075 && mouseY >= 320 && mouseY <= 355) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 7;
                playerX = 10;
                playerY = 200;
                delay(200);
                runGame();

            }
            if (whichLevel > 8 && mouseX >= 1170 && mouseX <= 1195 && mouseY >= 320 && mouseY <= 355) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 8;
                playerX = 10;
                playerY = 200;
                delay(200);
                runGame();

            }
            // Level 9 starts its mover at 1150; level 10 below starts it at 300 and clears
            // activations.
            if (whichLevel > 9 && mouseX >= 1050 && mouseX <= 1075 && mouseY >= 370 && mouseY <= 405) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 9;
                playerX = 10;
                playerY = 500;
                movingPlat2X = 1150;
                delay(200);
                runGame();

            }
            if (whichLevel > 10 && mouseX >= 1170 && mouseX <= 1210 && mouseY >= 370 && mouseY <= 405) {
                repeat = true;
                tempLevel = whichLevel;
                whichLevel = 10;
                playerX = 10;
                playerY = 500;
                movingPlat2X = 300;
                showPlat = false;
                delay(200);
                runGame();

            }
            // The Credits button sits against the right edge, so its test uses a left bound
            // measured from the window width.
            if(mouseX >= (width - creditWidth - 20) && mouseY >= 470 && mouseY <= 505){
                delay(200);
                credits();
            }

            if (mouseX <= (quitWidth + 20) && mouseY >= 470 && mouseY <= 505) {

                exit();

            }
        }
        // Back sits at the same spot on the controls and colour screens.
        if (state.equals("controls") || state.equals("colors")) {
            if (mouseX <= (backWidth + 20) && mouseY >= 470 && mouseY <= 505) {
                delay(200);
                runMenu();

            }
        }
        if (state.equals("colors")) {

            // The four presets match the colours the colour screen draws each label in.
            if (mouseX <= (blackWidth + 20) && mouseY >= 70 && mouseY <= 105) {
                setColor(50, 50, 50);
            }

            if (mouseX <= (redWidth + 20) && mouseY >= 120 && mouseY <= 155) {
                setColor(75, 0, 0);
            }

            if (mouseX <= (greenWidth + 20) && mouseY >= 170 && mouseY <= 205) {
                setColor(0, 75, 0);
            }

            if (mouseX <= (blueWidth + 20) && mouseY >= 220 && mouseY <= 255) {
                setColor(30, 36, 96);
            }
        }

        // New Game here returns to the menu with level progress, pickups and the win banner
        // cleared. lives stay 0 until the menu's New Game sets 5, so Continue stays hidden
        // meanwhile.
        if (state.equals("gameOver")) {
            if (mouseX <= (startWidth + 20) && mouseY >= 270 && mouseY <= 305) {

                delay(200);
                playerX = -playerSize;
                playerY = height - playerSize;
                gravity = .3f;
                gameOver.stop();
                whichLevel = 0;
                heart1 = false;
                heart2 = false;
                heart3 = false;
                heart4 = false;
                victory = false;
                delay(200);
                runMenu();
            }

            if (mouseX <= (quitWidth + 20) && mouseY >= 320 && mouseY <= 355) {

                exit();

            }
        }
        
        // Back to Menu is accepted once the credits have scrolled to -1850.
        if(state.equals("credits")&& creditsY <= -1850){
            if (mouseX <= (menuWidth + 20) && mouseY >= 370 && mouseY <= 405) {
            playerX = -playerSize;
            playerY = height - playerSize;
            gravity = .3f;
            creditSong.stop();
            delay(200);
            runMenu();
            }
        }

    }

    //MOVEMENT
    public void movement() {

        playerVelocityY += gravity;
        playerVelocityX = ((rightKey - leftKey) * playerSpeed);
        playerX += playerVelocityX;
        playerY += playerVelocityY;

        if (playerX <= 0) {
            playerVelocityX = 0;
            playerX = 0;
        }

        if (playerX >= width - playerSize) {
            playerVelocityX = 0;
            playerX = width - playerSize;
        }

        // A vertical velocity of exactly 0 counts as standing: jumps reset and gravity returns, to
        // be zeroed again by the platform underneath.
        if (playerVelocityY == 0) {
            jumps = 0;
            gravity = .3f;
        }
        // A jump from a platform starts with gravity 0, so after its first frame the velocity is
        // still exactly -5; restoring gravity here bends the arc back down.
        if (playerVelocityY == playerJumpSpeed) {
            gravity = .3f;
        }
    }

    /**
     * Floor along the bottom from x -1 with the given width. A cube over it at or below y 600 is
     * lifted to stand on it, even from far below the screen, so a falling cube that gets back over
     * the floor before y 840 is saved. Past the floor's end, reaching y 840 costs a life and
     * respawns.
     */
    public void solidGround(float floorXstretch) {
        fill(bgr, bgg, bgb);
        stroke(255);
        rect(-1, height - playerSize, floorXstretch, playerSize);


        if (playerX <= floorXstretch && playerY >= height - (playerSize * 2)) {
            playerVelocityY = 0;
            playerY = height - (playerSize * 2);
            jumps = 0;

        }

        if (playerX >= floorXstretch && playerY >= height + 200) {

            //reset

            playerX = spawnX;
            playerY = spawnY;
            death.amp(.8f);
            death.play();

            jumps = 0;
            lives--;
            showPlat = false;

        }
    }

    //PLAYER
    public void player(float x, float y) {
        
        stroke(255);
        fill(r, g, b);
        rect(x, y, playerSize, playerSize, 3);
        if (playerVelocityX < 0) {
            if (playerVelocityY != 0 && !(playerY >= height - (playerSize * 2))) {
                if (playerVelocityY < 0) {
                    eyes(x + 3, y + 2);
                    eyes(x + 10, y + 2);
                } else if (playerVelocityY > 0) {
                    eyes(x + 3, y + 8);
                    eyes(x + 10, y + 8);
                }
            } else {
                eyes(x + 3, y + 5);
                eyes(x + 10, y + 5);
            }

        } else if (playerVelocityX > 0) {
            if (playerVelocityY != 0 && !(playerY >= height - (playerSize * 2))) {
                if (playerVelocityY < 0) {
                    eyes(x + playerSize - 3, y + 2);
                    eyes(x + playerSize - 10, y + 2);
                } else if (playerVelocityY > 0) {
                    eyes(x + playerSize - 3, y + 8);
                    eyes(x + playerSize - 10, y + 8);
                }
            } else {
                eyes(x + playerSize - 3, y + 5);
                eyes(x + playerSize - 10, y + 5);
            }

        } else if (playerVelocityX == 0) {
            if (playerVelocityY != 0 && !(playerY >= height - (playerSize * 2))) {
                if (playerVelocityY < 0) {
                    eyes(x + 7, y + 2);
                    eyes(x + playerSize - 7, y + 2);
                } else if (playerVelocityY > 0) {
                    eyes(x + 7, y + 8);
                    eyes(x + playerSize - 7, y + 8);
                }
            } else {
                eyes(x + 7, y + 5);
                eyes(x + playerSize - 7, y + 5);
            }
        }

    }

    /**
     * Menu version of the cube: random colour from tempR/G/B, always looking right, with eyes
     * raised or lowered by vertical velocity.
     */
    public void playerMenu(float x, float y) {
        
        stroke(255);
        fill(tempR, tempG, tempB);
        rect(x, y, playerSize, playerSize, 3);

        noStroke();
        fill(255);

        if (playerVelocityY < 0) {

            eyes(x + playerSize - 3, y + 2);
            eyes(x + playerSize - 10, y + 2);

        } else if (playerVelocityY > 0) {

            eyes(x + playerSize - 3, y + 8);
            eyes(x + playerSize - 10, y + 8);

        } else {

            rect(x + playerSize - 3, y + 5, 2, 7);
            rect(x + playerSize - 10, y + 5, 2, 7);
        }

    }

    /**
     * One 2×7 white eye; callers pass its top-left corner.
     */
    public void eyes(float x, float y) {
        noStroke();
        fill(255);
        rect(x, y, 2, 7);
    }

    //MENU
    public void runColors() {
        
        state = "colors";

        cursor(CROSS);
        menuMusic.amp(1);

        setBackground(cubes, 0, 0, 20);
        playerMenu(playerX, playerY);

        playerX += 3;

        if (playerX >= width + playerSize) {
            playerX = -playerSize;
            tempR = random(255);
            tempG = random(255);
            tempB = random(255);
        }

        playerVelocityY += gravity;
        playerY += playerVelocityY;
        solidGround(width + 1);

        textSize(fontSize);

        // Each width is measured after its button is drawn, so a button uses the width from the
        // previous frame; mouseClicked() reads the same fields.
        menuButton(-10, 70, blackWidth + 30, black, 10, 100, 50, 50, 50);
        blackWidth = textWidth(black);
        menuButton(-10, 120, redWidth + 30, red, 10, 150, 75, 0, 0);
        redWidth = textWidth(red);
        menuButton(-10, 170, greenWidth + 30, green, 10, 200, 0, 75, 0);
        greenWidth = textWidth(green);
        menuButton(-10, 220, blueWidth + 30, blue, 10, 250, 30, 36, 96);
        blueWidth = textWidth(blue);

        menuButton(-10, 470, backWidth + 30, back, 10, 500, tr, tg, tb);
        backWidth = textWidth(back);

        stroke(255);
        fill(r, g, b);
        rect(632, 238, 150, 150, 3);

        noStroke();
        fill(255);
        rect(677, 278, 10, 41);
        rect(732, 278, 10, 41);

        // Hovering over the preview adds two rectangles below its eyes in a fixed colour.
        if (mouseX >= 632 && mouseX <= 632 + 150 && mouseY >= 238 && mouseY <= 238 + 150) {

            noStroke();
            fill(0xFFFD5DA8);
            rect(645, 315, 20, 11);
            rect(754, 315, 20, 11);
        }

    }

    /**
     * Controls screen: the menu's walking cube plus a fixed table of key boxes and descriptions,
     * with Back at the bottom.
     */
    public void runControls() {
        
        state = "controls";

        cursor(CROSS);
        menuMusic.amp(1);

        setBackground(cubes, 0, 0, 20);
        playerMenu(playerX, playerY);

        playerX += 3;

        if (playerX >= width + playerSize) {
            playerX = -playerSize;
            tempR = random(255);
            tempG = random(255);
            tempB = random(255);
        }

        playerVelocityY += gravity;
        playerY += playerVelocityY;
        solidGround(width + 1);

        noStroke();
        fill(tr, tg, tb);
        rect(200, 70, 145, 40, 5);
        rect(200, 120, 145, 40, 5);
        rect(200, 170, 145, 40, 5);
        rect(200, 370 + 1, 145, 40, 5);

        textFont(normal, fontSize);
        textSize(fontSize);
        fill(255);
        text("Jump", 10, 100);
        text("(Press twice for a Double-Jump!)", 355, 100);
        text("Left", 10, 150);
        text("Right", 10, 200);
        text("Hint: If you're quick enough, you can climb back up to the main platform when you fall!", 10, 300);
        text("Quit to Menu", 10, 400);
        textSize(fontSize - 10);
        text("Game saves progress automatically", 10, 540);

        textFont(abang, fontSize);
        menuButton(-10, 470, backWidth + 30, back, 10, 500, tr, tg, tb);
        backWidth = textWidth(back);

        textFont(normal, fontSize);
        fill(255);
        text("W/SPACE", 207, 100);
        text("A", 264, 150);
        text("D", 264, 200);
        text("Q", 264, 400);
    }

    /**
     * Runs one frame of play: movement() first, then levels() draws the level and resolves
     * collisions against the moved position. The click handler also calls it directly, so the
     * first frame of play runs during the click.
     */
    public void runGame() {

        choose = false;

        menuMusic.stop();
        levelMusic.amp(.8f);
        noCursor();
        state = "game";
        movement();
        levels();
    }

    /**
     * Main menu frame: stops every non-menu track, clears activations, resets the credits scroll
     * and animates the walking cube. It also measures the label widths used by mouseClicked() and
     * draws the buttons, title, win count and level grid.
     */
    public void runMenu() {
        
        
        state = "menu";

        cursor(CROSS);
        levelMusic.stop();
        menuMusic.amp(1);
        water.stop();
        lastLevel.stop();
        showPlat = false;
        creditSong.stop();

        creditsY = height-150;

        setBackground(cubes, 0, 0, 20);
        playerMenu(playerX, playerY);

        playerX += 3;

        if (playerX >= width + playerSize) {
            playerX = -playerSize;
            tempR = random(255);
            tempG = random(255);
            tempB = random(255);
        }

        playerVelocityY += gravity;
        playerY += playerVelocityY;
        solidGround(width + 1);

        textSize(fontSize);

        noStroke();
        continueWidth = textWidth(continueGame);
        startWidth = textWidth(start);
        controlsWidth = textWidth(controls);
        colorWidth = textWidth(colorPick);
        quitWidth = textWidth(quit);
        creditWidth = textWidth(credits);

        // Continue shows only with progress and lives left; its pill is widened to fit the level
        // label beside it.
        if (whichLevel > 0 && lives>0) {
            if (whichLevel == 10) {
                menuButton(-10, 120, continueWidth + 195, continueGame, 10, 150, tr, tg, tb);
            } else if (whichLevel < 10) {
                menuButton(-10, 120, continueWidth + 140, continueGame, 10, 150, tr, tg, tb);
            }
        }
        menuButton(-10, 170, startWidth + 30, start, 10, 200, tr, tg, tb);
        menuButton(-10, 270, controlsWidth + 30, controls, 10, 300, tr, tg, tb);
        menuButton(-10, 320, colorWidth + 30, colorPick, 10, 350, tr, tg, tb);

        menuButton(-10, 470, quitWidth + 30, quit, 10, 500, tr, tg, tb);
        menuButton(width - creditWidth - 20, 470, 200, credits, width - creditWidth - 10, 500, tr, tg, tb);

        textFont(abang, 120);
        fill(255);
        text("Cube", 600 + 2, 300 + 2);
        textFont(abang, 40);
        text("x", 699, 332);
        textFont(abang, 120);
        text("Jump", 700 + 2, 400 + 2);
        textFont(abang, 20);
        text("by Sky   Runner", 706, 421);
        textFont(normal, 14);
        text("_", 764, 417);

        textFont(abang, 120);
        fill(tr, tg, tb);
        text("Cube", 600, 300);
        textFont(abang, 40);
        text("x", 697, 330);
        textFont(abang, 120);
        text("Jump", 700, 400);
        textFont(abang, 20);
        text("by Sky   Runner", 705, 420);
        textFont(normal, 14);
        text("_", 763, 416);
        textFont(abang, fontSize);


        
        // rotate() tilts the coordinate system by -18° for the win banner, and the opposite
        // rotate() afterwards undoes it so later drawing is unaffected.
        if (victory == true){
            rotate(-1/10f * PI);
            textFont(abang, 35);
            fill(204, 191, 4);
            text("Completed  " + wins, 450, 420);
            textFont(normal, 35);
            text(":", 650, 415);
            textFont(abang, fontSize);
            rotate(1/10f * PI);
        }
        

        // Choose Level appears once a level beyond 1 has been reached; in the grid below, button n
        // shows when whichLevel > n, the same rule the click handler uses.
        if (whichLevel > 1) {
            menuButton(1020, 120, 210, "Choose Level", 1025, 150, tr, tg, tb);
        }
        if (choose == true) {
            if (whichLevel > 1) {
                menuButton(1050, 170, 25, "1", 1055, 200, tr, tg, tb);
            }
            if (whichLevel > 2) {
                menuButton(1170, 170, 25, "2", 1175, 200, tr, tg, tb);
            }
            if (whichLevel > 3) {
                fill(tr, tg, tb);
                rect(1045, 210, 155, 3);
                menuButton(1050, 220, 25, "3", 1055, 250, tr, tg, tb);
            }
            if (whichLevel > 4) {
                menuButton(1170, 220, 25, "4", 1175, 250, tr, tg, tb);
            }
            if (whichLevel > 5) {
                fill(tr, tg, tb);
                rect(1045, 260, 155, 3);
                menuButton(1050, 270, 25, "5", 1055, 300, tr, tg, tb);
            }
            if (whichLevel > 6) {
                menuButton(1170, 270, 25, "6", 1175, 300, tr, tg, tb);
            }
            if (whichLevel > 7) {
                fill(tr, tg, tb);
                rect(1045, 310, 155, 3);
                menuButton(1050, 320, 25, "7", 1055, 350, tr, tg, tb);
            }
            if (whichLevel > 8) {
                menuButton(1170, 320, 25, "8", 1175, 350, tr, tg, tb);
            }
            if (whichLevel > 9) {
                fill(tr, tg, tb);
                rect(1045, 360, 155, 3);
                menuButton(1050, 370, 25, "9", 1055, 400, tr, tg, tb);
            }
            if (whichLevel > 10) {
                menuButton(1170, 370, 40, "10", 1175, 400, tr, tg, tb);
            }
        }
    }

    /**
     * Launches the sketch by class name through PApplet.main, appending any command-line
     * arguments.
     */
    public static void main(String[] passedArgs) {
        String[] appletArgs = {"GameProject"};
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}

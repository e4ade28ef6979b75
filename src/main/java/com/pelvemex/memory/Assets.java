/*
 * Creates and later frees the app's GL resources, keeping each in a static field that drawing code
 * reads directly. load builds shaders from raw resources first, then links programs from those
 * shader fields, then builds meshes from MeshData and loads textures. deleteAll frees programs,
 * shaders, meshes and textures, in that order. deleteAll dereferences every field without null
 * checks, so it may only run after a full load. load overwrites fields without freeing old values,
 * so each load should be matched by one deleteAll.
 */
package com.pelvemex.memory;

/**
 * Holds the GL handles for every shader, program, mesh and texture. load creates them and deleteAll
 * deletes them all.
 */
final class Assets
{
    static Mesh cardMesh;
    static ShaderProgram cardProgram;
    private static Shader cardVertexShader;
    static int cardBackTexture;
    static int cardFrontTexture;
    static Mesh faceMesh;
    static ShaderProgram faceProgram;
    private static Shader faceVertexShader;
    private static Shader faceFragmentShader;
    static int iconsTexture;
    static Mesh spriteMesh;
    static int titleTexture;
    static int playTexture;
    static int text1Texture;
    static int text2Texture;
    static int faceSheetTexture;
    /**
     * Handles for the five face textures, filled in order by load; the static initializer fixes
     * the slot count.
     */
    static int[] faceTextures;
    static ShaderProgram iconProgram;
    private static Shader iconVertexShader;
    private static Shader iconFragmentShader;
    static Mesh textMesh;
    static ShaderProgram textProgram;
    private static Shader textVertexShader;
    private static Shader textFragmentShader;
    static ShaderProgram overlayProgram;
    private static Shader overlayVertexShader;
    private static Shader overlayFragmentShader;
    static ShaderProgram plasmaProgram;
    static ShaderProgram gradientProgram;
    private static Shader simpleVertexShader;
    private static Shader plasmaFragmentShader;
    private static Shader gradientFragmentShader;
    static ShaderProgram textureProgram;
    private static Shader textureVertexShader;
    private static Shader textureFragmentShader;
    private static Shader cardFragmentShader;

    
    static {
        // The array is allocated once, when the class loads, with five slots. load and deleteAll
        // address indexes 0 to 4 by literal index, so the size and those calls must change
        // together.
        Assets.faceTextures = new int[5];
    }
    
    static void deleteAll() {
        Assets.iconProgram.delete();
        Assets.textProgram.delete();
        Assets.overlayProgram.delete();
        Assets.plasmaProgram.delete();
        Assets.gradientProgram.delete();
        Assets.textureProgram.delete();
        Assets.cardProgram.delete();
        Assets.faceProgram.delete();
        Assets.iconVertexShader.delete();
        Assets.textVertexShader.delete();
        Assets.overlayVertexShader.delete();
        // simpleVertexShader is linked into both plasmaProgram and gradientProgram, so it is
        // deleted only once, here, after both programs.
        Assets.simpleVertexShader.delete();
        Assets.textureVertexShader.delete();
        Assets.cardVertexShader.delete();
        Assets.faceVertexShader.delete();
        Assets.iconFragmentShader.delete();
        Assets.textFragmentShader.delete();
        Assets.overlayFragmentShader.delete();
        Assets.textureFragmentShader.delete();
        Assets.plasmaFragmentShader.delete();
        Assets.gradientFragmentShader.delete();
        Assets.cardFragmentShader.delete();
        Assets.faceFragmentShader.delete();
        Assets.spriteMesh.release();
        Assets.textMesh.release();
        Assets.cardMesh.release();
        Assets.faceMesh.release();
        // Texture handles are freed through TextureLoader using the ints that load stored;
        // faceSheetTexture is a separate handle from the five faceTextures slots.
        TextureLoader.deleteTexture(Assets.titleTexture);
        TextureLoader.deleteTexture(Assets.playTexture);
        TextureLoader.deleteTexture(Assets.iconsTexture);
        TextureLoader.deleteTexture(Assets.text1Texture);
        TextureLoader.deleteTexture(Assets.text2Texture);
        TextureLoader.deleteTexture(Assets.cardBackTexture);
        TextureLoader.deleteTexture(Assets.cardFrontTexture);
        TextureLoader.deleteTexture(Assets.faceTextures[0]);
        TextureLoader.deleteTexture(Assets.faceTextures[1]);
        TextureLoader.deleteTexture(Assets.faceTextures[2]);
        TextureLoader.deleteTexture(Assets.faceTextures[3]);
        TextureLoader.deleteTexture(Assets.faceTextures[4]);
        TextureLoader.deleteTexture(Assets.faceSheetTexture);
    }
    
    static void load() {
        // Each Shader takes a type code and a raw resource id. This first group shares one code
        // and the fragment-named group below shares the other. Every shader must exist before the
        // program constructors read these fields.
        Assets.iconVertexShader = new Shader(35633, R.raw.s_v_icon);
        Assets.textVertexShader = new Shader(35633, R.raw.s_v_text);
        Assets.overlayVertexShader = new Shader(35633, R.raw.s_v_overlay);
        Assets.simpleVertexShader = new Shader(35633, R.raw.s_v_simple2d);
        Assets.textureVertexShader = new Shader(35633, R.raw.s_v_simple2d_texture);
        Assets.cardVertexShader = new Shader(35633, R.raw.s_v_card);
        Assets.faceVertexShader = new Shader(35633, R.raw.s_v_face);
        Assets.iconFragmentShader = new Shader(35632, R.raw.s_f_icon);
        Assets.textFragmentShader = new Shader(35632, R.raw.s_f_text);
        Assets.overlayFragmentShader = new Shader(35632, R.raw.s_f_overlay);
        Assets.textureFragmentShader = new Shader(35632, R.raw.s_f_simple2d_texture);
        Assets.plasmaFragmentShader = new Shader(35632, R.raw.s_f_plasma);
        Assets.gradientFragmentShader = new Shader(35632, R.raw.s_f_gradient);
        Assets.cardFragmentShader = new Shader(35632, R.raw.s_f_card);
        Assets.faceFragmentShader = new Shader(35632, R.raw.s_f_face);
        // Each program pairs one shader from each group. The trailing strings name the uniforms
        // given to it; the gradient and texture programs pass none.
        Assets.iconProgram = new ShaderProgram(Assets.iconVertexShader, Assets.iconFragmentShader, "ModelMatrix", "TexSize", "TexOfs");
        Assets.textProgram = new ShaderProgram(Assets.textVertexShader, Assets.textFragmentShader, "ModelMatrix", "TextSize", "TexOfs", "uCol");
        Assets.overlayProgram = new ShaderProgram(Assets.overlayVertexShader, Assets.overlayFragmentShader, "ModelMatrix", "uCol");
        // plasmaProgram and gradientProgram share simpleVertexShader instead of each building its
        // own.
        Assets.plasmaProgram = new ShaderProgram(Assets.simpleVertexShader, Assets.plasmaFragmentShader, "Time", "Offset");
        Assets.gradientProgram = new ShaderProgram(Assets.simpleVertexShader, Assets.gradientFragmentShader);
        Assets.textureProgram = new ShaderProgram(Assets.textureVertexShader, Assets.textureFragmentShader);
        Assets.cardProgram = new ShaderProgram(Assets.cardVertexShader, Assets.cardFragmentShader, "ModelMatrix", "LightDir", "Alpha");
        Assets.faceProgram = new ShaderProgram(Assets.faceVertexShader, Assets.faceFragmentShader, "ModelMatrix", "TexOfs", "LightDir", "Alpha");
        // The int array is a layout description passed to Mesh. spriteMesh and textMesh take
        // vertices only, while cardMesh and faceMesh also take index arrays and share the same
        // layout.
        Assets.spriteMesh = new Mesh(MeshData.spriteVertices, new int[] { 2 });
        Assets.textMesh = new Mesh(MeshData.textVertices, new int[] { 2, 2 });
        Assets.cardMesh = new Mesh(MeshData.cardVertices, MeshData.cardIndices, new int[] { 3, 3, 3, 2 });
        Assets.faceMesh = new Mesh(MeshData.faceVertices, MeshData.faceIndices, new int[] { 3, 3, 3, 2 });
        // The second argument goes with each resource id into TextureLoader. Textures loaded with
        // the same value here share it exactly; for example, all five face textures use one value.
        Assets.titleTexture = TextureLoader.loadTexture(R.raw.t_title, 195376);
        Assets.playTexture = TextureLoader.loadTexture(R.raw.t_play, 91536);
        Assets.iconsTexture = TextureLoader.loadTexture(R.raw.t_icons, 262160);
        Assets.text1Texture = TextureLoader.loadTexture(R.raw.t_text_1, 131088);
        Assets.text2Texture = TextureLoader.loadTexture(R.raw.t_text_2, 131088);
        Assets.cardBackTexture = TextureLoader.loadTexture(R.raw.t_card_d, 131088);
        Assets.cardFrontTexture = TextureLoader.loadTexture(R.raw.t_card_ns, 262160);
        // All five face textures must load, because deleteAll deletes indexes 0-4 unconditionally.
        Assets.faceTextures[0] = TextureLoader.loadTexture(R.raw.t_face_0, 524304);
        Assets.faceTextures[1] = TextureLoader.loadTexture(R.raw.t_face_1, 524304);
        Assets.faceTextures[2] = TextureLoader.loadTexture(R.raw.t_face_2, 524304);
        Assets.faceTextures[3] = TextureLoader.loadTexture(R.raw.t_face_3, 524304);
        Assets.faceTextures[4] = TextureLoader.loadTexture(R.raw.t_face_4, 524304);
        Assets.faceSheetTexture = TextureLoader.loadTexture(R.raw.t_face_ns, 262160);
    }
}

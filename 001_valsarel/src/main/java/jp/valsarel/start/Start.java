/*
 * Spawns a java process for a fully qualified class name, with CLASSPATH built from every file in
 * a library directory, and waits for it to exit; subclasses only supply the class name.
 */
package jp.valsarel.start;

import java.io.File;
import java.util.Map;

/**
 * <p>プロセスを開始するためのユーティリティを提供します。
 */
public abstract class Start {
	/**
	 * <p>対象となるクラスのフルクラス名です。
	 */
	protected String className = null;
	
	/**
	 * <p>外部ライブラリ置き場です。
	 */
	protected String libDir = "libs/";
	
	/**
	 * <p>コンストラクタです。<br />
	 * 読み込むlibsの場所は libs/ を対象とします。
	 * @param className フルクラス名
	 */
	public Start(String className){
        if(className == null || "".equals(className)){
            throw new NullPointerException("className is null.");
        }
        this.className = className;
    }
	
	/**
	 * <p>コンストラクタです。
	 * @param className フルクラス名
	 * @param libDir ライブラリ置き場
	 */
	public Start(String className, String libDir){
        if(className == null || "".equals(className)){
            throw new NullPointerException("className is null.");
        }
        if(libDir == null || "".equals(libDir)){
            throw new NullPointerException("libDir is null.");
        }
        this.className = className;
        this.libDir = libDir;
    }
	
	/**
	 * <p>プロセスを開始し、終了を待ちます。
	 * @throws Exception 例外
	 */
	public void start() throws Exception{
		// No -cp option is passed, so the child JVM takes its classpath from the CLASSPATH
		// variable set below.
		ProcessBuilder builder = new ProcessBuilder("java", className);

		// エラー出力は標準出力に
		builder.redirectErrorStream(true);
		builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
		
		//クラスパスの読み込み
		StringBuffer cp = new StringBuffer();
		
	    // libDir must be an existing directory; otherwise listFiles returns null and the loop
	    // throws.
	    File[] libs = new File(libDir).listFiles();
		
		for (int i = 0; i < libs.length; i++) {
			cp.append(libs[i].getAbsolutePath());
			// Each entry is followed by a separator, e.g. a.jar and b.jar in /l give
			// "/l/a.jar:/l/b.jar:" on Unix.
			cp.append(File.pathSeparatorChar);
		}
		
		Map<String, String> env = builder.environment();
		env.put("CLASSPATH",cp.toString());
		
		builder.directory(new File("./"));
		
		Process process = builder.start();				
				
		// The child's exit code is discarded.
		process.waitFor();
	}
}

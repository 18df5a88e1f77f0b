/*
 * Stores JAXB-bound objects as XML files under a file: base URI and coordinates writers with NIO
 * file locks held in the static fileLocks map, which is shared by every instance in the JVM and
 * keyed by the relative path. getObject reads a whole file into memory and unmarshals it, and it
 * refuses any path that currently has a lock recorded. Writing takes two phases: putObject creates
 * the file if needed, locks it and buffers the object together with its class. commit then
 * marshals each buffered object through its locked channel and releases the lock, while rollback
 * releases the locks and drops the buffer. The remaining methods map paths to files for streams,
 * existence checks, listing, deletion and directory creation.
 */
package jp.valsarel.common.db.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

import jp.valsarel.common.db.AccessType;
import jp.valsarel.common.db.NyxDbException;
import jp.valsarel.common.db.Resolver;

public class JAXBFileResolver extends JAXBResolver {
    /**
     *  ファイルロック<br>
     *  
     */
    public static HashMap fileLocks = new HashMap();
	
    /**
     * Objects waiting for commit, keyed by path; classes holds the same keys and gives the class
     * whose package selects the JAXB context when the object is marshalled.
     */
    private HashMap objects = new HashMap();
	private HashMap classes = new HashMap();
	
	public JAXBFileResolver(String baseUri) {
		super(baseUri);
	}
	
	@Override
	protected final Set getCommitPathSet() throws NyxDbException {
		// Returns the live key view of the buffer, so commit and rollback change what a caller
		// holding it sees.
		return objects.keySet();
	}

	@Override
	protected final Object getCommitObject(String path) throws NyxDbException {
		return objects.get(path);
	}
	
	@Override
	protected final void commit() throws NyxDbException {
		// Iterates over a clone because the loop body removes entries from objects.
		for (
				Iterator iterate = ((Map) objects.clone()).keySet().iterator();
				iterate.hasNext();) {
			String fileUri = (String) iterate.next();
			// writeLocked releases the path's lock after writing, and it writes nothing if no lock
			// is recorded for the path.
			writeLocked(fileUri, objects.get(fileUri), (Class) classes.get(fileUri));
			// Entries are removed only after a successful write; if a write throws, the remaining
			// paths stay buffered and locked until rollback.
			objects.remove(fileUri);
			classes.remove(fileUri);
		}
		for (Iterator iterate = ((Map) objects.clone()).keySet().iterator(); iterate.hasNext();) {
			String fileUri = (String) iterate.next();
			unlock(fileUri);
		}
		// The superclass commit runs only after every buffered file has been written.
		super.commit();
	}
	
	@Override
	protected final void rollback() throws NyxDbException {
		for (
				Iterator iterate = ((Map) objects.clone()).keySet().iterator();
				iterate.hasNext();
				) {
			String fileUri = (String) iterate.next();
			unlock(fileUri);
		}
		// Both maps are cleared together so their keys stay in step.
		objects.clear();
		classes.clear();
		super.rollback();
	}
    
	@Override
	protected final Object getObject(String path, Class clazz) throws NyxDbException {
        // A lock recorded by any instance makes the path unreadable here until it is released.
        if (fileLocks.containsKey(path)) throw new NyxDbException("ERROR-COMMON-DB-00027", "path=" + path);
        
        FileChannel ch = null;

        try {
	        URI uri = resolveUri(path);
	        File file = new File(uri);
            ch = new RandomAccessFile(file, "r").getChannel();
            // The buffer is sized to the whole file, which is read in one go.
            ByteBuffer buf = ByteBuffer.allocate((int)ch.size());
            ch.position(0);
            ch.read(buf);
            // clear() resets the position to 0, so the following get copies the bytes from the
            // start of the buffer.
            buf.clear();
            
            byte[] strArray = new byte[buf.capacity()];
            buf.get(strArray);
            ByteArrayInputStream is = new ByteArrayInputStream(strArray);
	        Object object = utility.unmarshal2(clazz, is);
            ch.close();
	        
			return object;
		} catch (Exception e) {
            // Closes the channel on the failure path; the success path closes it before returning.
            try {
                if (ch != null) ch.close();
            } catch (Exception ignore) {}     
			throw new NyxDbException("ERROR-COMMON-DB-00006", e, this + " - path=" + path);
		}
	}
    
	@Override
	protected final void putObject(String path, Object object, Class clazz, boolean commit) throws NyxDbException {
		// With commit false nothing is buffered and no lock is taken.
		if (!commit) return;
        
        URI fileUri = resolveUri(path);
		try {
            File file = new File(fileUri);
            if (!file.exists()) {
                // Missing parent directories are created too, through createPath.
                createFile(file);
            }
            // The lock is held from here until commit or rollback.
            lock(AccessType.WRITE_EXISTING, path);
		} catch (IOException e) {
			throw new NyxDbException("ERROR-COMMON-DB-00012", e, "fileUri=" + fileUri);
		}
		objects.put(path, object);
		classes.put(path, clazz);
	}

    private void writeLocked(String path, Object object, Class clazz) throws NyxDbException {      
        try {
            if (!fileLocks.containsKey(path)) return;
            
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Marshals into memory first, so a marshalling failure leaves the file untouched.
            utility.marshalWithClass(clazz, os, object);
            FileLock lock = (FileLock)fileLocks.get(path);
            FileChannel ch = lock.channel();
            ByteBuffer buf = ByteBuffer.wrap(os.toByteArray());
            // Truncating before writing ensures that shorter new content leaves no old bytes at
            // the end of the file.
            ch.truncate(0);
            ch.write(buf);
            
            // NOTE ここでunlockし、resolver上のmapから削除する。
            unlock(path);
        } catch (JAXBException e) {
            URI fileUri = resolveUri(path);
            throw new NyxDbException("ERROR-COMMON-DB-00012", e, "fileUri=" + fileUri);
        } catch (IOException e) {
            URI fileUri = resolveUri(path);
            throw new NyxDbException("ERROR-COMMON-DB-00012", e, "fileUri=" + fileUri);
        }
    }
    
	@Override
	protected final boolean createObject(String path) throws NyxDbException {
		try {
			URI uri = resolveUri(path);
			File newFile = new File(uri);
			return newFile.createNewFile();
		} catch (Exception ex) {
			throw new NyxDbException("ERROR-COMMON-DB-00014", ex);
		}
	}
    
    private boolean createFile(File file) throws IOException {
        return createPath(file, true);
    }
    
    /**
     * Creates missing ancestors from the top down. Example: for /d/x/y.xml when only /d exists, it
     * makes /d/x and then creates y.xml. A failed mkdir makes the whole call return false.
     */
    private boolean createPath(File file, boolean isFile) throws IOException {
        if (!file.getParentFile().exists()) {
            if (!createPath(file.getParentFile(), false)) return false;
        }

        if (isFile) {
            return file.createNewFile();
        } else {
            return file.mkdir();
        }
    }

	protected final void lock(AccessType accessType, String path) throws NyxDbException {
		URI fileUri = resolveUri(path);
		
		FileChannel fc = null;
		try {
			File xmlFile = new File(fileUri);
			if (!xmlFile.exists()) {
				// ファイルが無いのでエラー・終了
				throw new NyxDbException("ERROR-COMMON-DB-00010", "XML文書が見つかりません。");
			}
            // Read access opens a read-only channel, which must take a shared lock because an
            // exclusive lock on a read-only channel throws NonWritableChannelException.
            if (AccessType.isReadExisting(accessType)) {
                fc = new RandomAccessFile(xmlFile, "r").getChannel();
            } else {
                fc = new RandomAccessFile(xmlFile, "rw").getChannel();
            }
		} catch (FileNotFoundException e) {
			throw new NyxDbException("ERROR-COMMON-DB-00010", e, "XML文書が見つかりません。");
		}
		try {
            if (fileLocks.containsKey(path)) {
                // NOTE すでにロック済みの場合は制御処理ごとに排他する
                if (AccessType.isReadExisting(accessType)) {
                    // A read request leaves the existing lock in place and discards the channel it
                    // just opened.
                    fc.close();
                    return;
                }
                // NOTE 更新系ロック時にはロックの再取得を行う
                //      読み込み系からの更新系オブジェクト取得も考慮
                FileLock l = (FileLock)fileLocks.get(path);
                // The old lock must be released before the new one is taken, because overlapping
                // locks on one file within the same JVM throw OverlappingFileLockException.
                if (l.isValid()) l.release();
                l.channel().close();
                fileLocks.remove(path);
            }
            // Covers the whole file and waits until other processes release any conflicting lock.
            FileLock lock = fc.lock(0, Long.MAX_VALUE, AccessType.isReadExisting(accessType));
            fileLocks.put(path, lock);
		} catch (IOException e) {
            try {
                fc.close();
            } catch (Exception ignore) {}
			throw new NyxDbException("ERROR-COMMON-DB-00010", e);
		}
	}
	
	protected final void unlock(String path) throws NyxDbException {
		URI fileUri = resolveUri(path);
		
		File xmlFile = new File(fileUri);
		// A missing file is an error even when no lock is recorded for it.
		if (!xmlFile.exists()) {
			// ファイルが無いのでエラー・終了
			throw new NyxDbException("ERROR-COMMON-DB-00011", "XML文書が見つかりません。");
		}
        if (!fileLocks.containsKey(path)) {
            // NOTE ロックされていないのでOK
            return;
        }
		try {
            FileLock lock = (FileLock)fileLocks.get(path);
            lock.release();
            lock.channel().close();
            fileLocks.remove(path);
		} catch (IOException e) {
			throw new NyxDbException("ERROR-COMMON-DB-00011", e);
		}
	}

    @Override
    protected final URI resolveUri(String path) throws NyxDbException {
        URI fileUri = null;
        try {
            fileUri = new URI(baseUri + "/" + path);
            // URIの正規化
            fileUri = fileUri.normalize();
        } catch (URISyntaxException e) {
            throw new NyxDbException("ERROR-COMMON-DB-00009", e);
        }
        
        // URIのチェック
        if (fileUri.getScheme() == null) throw new NyxDbException("ERROR-COMMON-DB-00009", "スキーマ部がありません。");
        // Only file: URIs are accepted, because callers turn the result into a File.
        if (!fileUri.getScheme().equals("file")) {
            throw new NyxDbException("ERROR-COMMON-DB-00009", "fileスキーマではありません。");
        }
        if (!fileUri.getScheme().equals("file")) {
            throw new NyxDbException("ERROR-COMMON-DB-00009", "fileスキーマではありません。");
        }
        if (!fileUri.isAbsolute()) {
            throw new NyxDbException("ERROR-COMMON-DB-00009", "URIが絶対型ではありません。");
        }
        
        return fileUri;
    }
    
    @Override
    protected final OutputStream openOutputStream(String path) throws NyxDbException {
        try {
            URI uri = resolveUri(path);
            File file = new File(uri);
            return new FileOutputStream(file);
        } catch (Exception ex) {
            throw new NyxDbException("ERROR-COMMON-DB-00009", ex);
        }
    }
    
    @Override
    protected final java.io.InputStream openInputStream(String path) throws NyxDbException {
        try {
            URI uri = resolveUri(path);
            File file = new File(uri);
            // A missing file is created empty, with its parents, so opening a new path yields an
            // empty stream rather than an error.
            if (!file.exists()) {
                createFile(file);
            }
            return new FileInputStream(file);
        } catch (Exception ex) {
            throw new NyxDbException("ERROR-COMMON-DB-00009", ex);
        }
    }
    
    @Override
    protected final boolean exists2(String path) throws NyxDbException {
        URI uri = resolveUri(path);
        File file = new File(uri);
        // A zero-length file counts as absent, which covers the empty files created by
        // openInputStream and putObject.
        if (file.exists() && file.length() > 0) return true;
        return false;
    }
    
    @Override
    protected final boolean isDirectory2(String path) throws NyxDbException {
        URI uri = resolveUri(path);
        File file = new File(uri);
        return file.isDirectory();
    }
    
    @Override
    protected final List getList(String path, boolean rec) throws NyxDbException {
        ArrayList list = new ArrayList();
        collectPaths(path, rec, list);
        return list;
    }
    
    /**
     * Example: for a directory d holding a.xml and a subdirectory s with b.xml, a recursive call
     * lists "d/a.xml" and "d/s/b.xml" but no directories. A non-recursive call lists "d/a.xml",
     * "d/s" and then "d". Any other path, including a plain file or a missing one, is added as it
     * stands. The order of entries follows File.list.
     */
    private void collectPaths(String path, boolean rec, List list) throws NyxDbException {
        URI uri = resolveUri(path);
        File file = new File(uri);
        if (file.isDirectory() && rec) {
            String[] names = file.list();
            for (int i = 0; names != null && i < names.length; i++) {
                collectPaths(path + '/' + names[i], rec, list);
            }
            return;
        
        } else if (file.isDirectory()) {
            String[] names = file.list();
            for (int i = 0; names != null && i < names.length; i++) {
                list.add(path + '/' + names[i]);
            }
        }
        list.add(path);
    }
    
    @Override
    protected final void deleteObject(String path) throws NyxDbException {
        URI uri = resolveUri(path);
        File file = new File(uri);
        
        // Deletion proceeds only for a path with a lock recorded; that lock is released before the
        // file is deleted.
        if (!fileLocks.containsKey(path)) {
            throw new NyxDbException("ERROR-COMMON-DB-00020", "オブジェクトはロックされています。path=" + path);
        }

        unlock(path);
        boolean result = file.delete();
        if (!result) throw new NyxDbException("ERROR-COMMON-DB-00020", "path=" + path);
    }
    
    @Override
    protected final URI makeDirectory(String path, boolean exists) throws NyxDbException {
        URI uri = resolveUri(path);
        // With exists false, the URI is only resolved and nothing is created; the result of mkdirs
        // is ignored.
        if (!exists) return uri;
        
        File file = new File(uri);
        file.mkdirs();
        return uri;
    }
}

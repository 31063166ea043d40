package com.lanrenia.heloesolution.sdownloader.interfac;

/** Told by the downloads list once a file is deleted. */
public interface DeleteInterface {
    void callback();
}

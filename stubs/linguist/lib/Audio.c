/*
 * Stand-in for the native library linguist/lib/Audio that linguist.basic.handler.BHAudioClip
 * loads (not in the repository). It makes no sound: playSound reads the length of a WAV file
 * from its header and holds the calling thread for that long, unless stopSound is called on the
 * same clip meanwhile. A file it cannot open or read as WAV plays for no time.
 * Built by pom.xml (maven-antrun-plugin, gcc) into target/classes/linguist/lib/libAudio.so.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

struct play {
	jobject clip;
	int stopped;
	struct play *next;
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t changed = PTHREAD_COND_INITIALIZER;
static struct play *playing;

static unsigned long le(const unsigned char *p, int n) {
	unsigned long v = 0;
	while (n--) v = (v << 8) | p[n];
	return v;
}

/* Length in milliseconds from the "fmt " byte rate and the "data" size, or -1. */
static long wavLength(const char *name) {
	unsigned char head[12], chunk[8], fmt[16];
	unsigned long rate = 0, size;
	long ms = -1;
	FILE *f = fopen(name, "rb");
	if (!f) return -1;
	if (fread(head, 1, 12, f) == 12 && !memcmp(head, "RIFF", 4) && !memcmp(head + 8, "WAVE", 4)) {
		while (fread(chunk, 1, 8, f) == 8) {
			size = le(chunk + 4, 4);
			if (!memcmp(chunk, "fmt ", 4) && size >= 16) {
				if (fread(fmt, 1, 16, f) != 16) break;
				rate = le(fmt + 8, 4);
				size -= 16;
			}
			else if (!memcmp(chunk, "data", 4)) {
				if (rate) ms = (long)(size * 1000.0 / rate);
				break;
			}
			if (fseek(f, size + (size & 1), SEEK_CUR)) break;
		}
	}
	fclose(f);
	return ms;
}

JNIEXPORT void JNICALL Java_linguist_basic_handler_BHAudioClip_playSound(JNIEnv *env, jobject clip, jstring name) {
	struct play me, **p;
	struct timespec end;
	const char *file;
	long ms;

	if (!name) return;
	file = (*env)->GetStringUTFChars(env, name, NULL);
	if (!file) return;
	ms = wavLength(file);
	if (ms < 0) fprintf(stderr, "Audio: cannot play %s\n", file);
	(*env)->ReleaseStringUTFChars(env, name, file);
	if (ms <= 0) return;

	clock_gettime(CLOCK_REALTIME, &end);
	end.tv_sec += ms / 1000;
	end.tv_nsec += (ms % 1000) * 1000000L;
	if (end.tv_nsec >= 1000000000L) { end.tv_sec++; end.tv_nsec -= 1000000000L; }

	me.clip = (*env)->NewGlobalRef(env, clip);
	me.stopped = 0;
	pthread_mutex_lock(&lock);
	me.next = playing;
	playing = &me;
	while (!me.stopped && pthread_cond_timedwait(&changed, &lock, &end) == 0)
		;
	for (p = &playing; *p != &me; p = &(*p)->next)
		;
	*p = me.next;
	pthread_mutex_unlock(&lock);
	(*env)->DeleteGlobalRef(env, me.clip);
}

JNIEXPORT void JNICALL Java_linguist_basic_handler_BHAudioClip_stopSound(JNIEnv *env, jobject clip) {
	struct play *p;
	pthread_mutex_lock(&lock);
	for (p = playing; p; p = p->next)
		if ((*env)->IsSameObject(env, p->clip, clip)) p->stopped = 1;
	pthread_cond_broadcast(&changed);
	pthread_mutex_unlock(&lock);
}

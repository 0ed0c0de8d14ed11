#!/usr/bin/env python3
"""Keeps build-exclude.txt to the sources that do not compile yet.

  python3 tools/prune.py            compile; list every file with an error in build-exclude.txt; repeat until it builds
  python3 tools/prune.py PATH...    first take these files or folders (relative to src/main/java) off the list
Named files leave the list; whatever of them still fails (or now breaks another file) goes back on it.
"""
import os, re, subprocess, sys

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(TOP, 'build-exclude.txt')
SRC = os.path.join(TOP, 'app/target/src/')
KT = re.compile(r'^\[ERROR\] file://' + re.escape(SRC) + r'(\S+?\.(?:kt|java)):\d+')
JAVA = re.compile(r'^\[ERROR\] ' + re.escape(SRC) + r'(\S+?\.java):\[\d+')


def read():
    return [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []


def write(entries):
    with open(LIST, 'w') as f:
        f.write('\n'.join(sorted(set(entries))) + '\n')


def build():
    opts = os.environ.get('MAVEN_OPTS', '')
    env = dict(os.environ, MAVEN_OPTS=opts if '-Xmx' in opts else '-Xmx14g -Xss16m -XX:+UseParallelGC')
    p = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=TOP, env=env, capture_output=True, text=True)
    open(os.path.join(TOP, 'app/target/prune-last.log'), 'w').write(p.stdout)
    bad = set()
    for line in p.stdout.splitlines():
        m = KT.match(line) or JAVA.match(line)
        if m:
            bad.add(m.group(1))
    return p.returncode, bad


def main():
    entries = read()
    for arg in sys.argv[1:]:
        arg = arg.rstrip('/')
        entries = [e for e in entries if e != arg and not e.startswith(arg + '/')]
        if os.path.isdir(os.path.join(TOP, 'src/main/java', arg)):
            # keep the R.java files out: the build writes the R classes
            entries += [os.path.relpath(os.path.join(d, 'R.java'), os.path.join(TOP, 'src/main/java'))
                        for d, _, files in os.walk(os.path.join(TOP, 'src/main/java', arg)) if 'R.java' in files]
    write(entries)
    for round in range(1, 100):
        code, bad = build()
        print(f'round {round}: exit {code}, {len(bad)} files with errors', flush=True)
        if code == 0:
            return 0
        if not bad:
            print('the build failed with no file to blame: see app/target/prune-last.log')
            return 1
        entries = read() + sorted(bad)
        write(entries)


if __name__ == '__main__':
    sys.exit(main())

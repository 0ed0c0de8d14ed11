#!/usr/bin/env python3
"""Keeps the Hilt component building while some classes it names are still out of the build.

  python3 tools/component.py

The component (DaggerPhotoleapApp_HiltComponents_SingletonC.kt) and the component interfaces
(PhotoleapApp_HiltComponents.java) name nearly every class of the app. Their members that name a
class still out of the build (build-exclude.txt) stand, word for word, in PENDING, each with the line
of the file it follows. This script puts every pending member back, then compiles and moves out
again the members (declarations, statements, `when` branches, injector entries, imports) that still
fail, until the build passes. Run it after classes join the build: their members rejoin the
component.
"""
import os, re, subprocess, sys

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_DIR = os.path.join(TOP, 'src/main/java/')
PKG = 'com/dravelin/photoleap/'
FILES = [PKG + 'DaggerPhotoleapApp_HiltComponents_SingletonC.kt', PKG + 'PhotoleapApp_HiltComponents.java']
# classes of the component written apart, that read its members: out of the build while they fail
COMPANIONS = [PKG + 'SwitchingProviderAvatarWorkerFactory.kt', PKG + 'SwitchingProviderFetchConfigWorkerFactory.kt']
PENDING = os.path.join(SRC_DIR, PKG + 'DaggerPhotoleapApp_HiltComponents_SingletonC.pending.txt')
LIST = os.path.join(TOP, 'build-exclude.txt')
TARGET = os.path.join(TOP, 'app/target/src/')
KT = re.compile(r'^\[ERROR\] file://' + re.escape(TARGET) + r'(\S+?\.kt):(\d+):\d+')
JAVA = re.compile(r'^\[ERROR\] ' + re.escape(TARGET) + r'(\S+?\.java):\[(\d+),')
HEADER = """# Members of the Hilt component that name classes still out of the build (build-exclude.txt).
# Each block follows, in the file named, the line quoted after it. tools/component.py puts them back
# and moves out again those that still fail; run it when classes join the build.
"""
MARK = '#@@ '


def read_pending():
    """Returns {file: [(anchor line number, anchor text, [lines])]}."""
    out = {f: [] for f in FILES}
    if not os.path.exists(PENDING):
        return out
    cur = None
    for line in open(PENDING).read().split('\n')[:-1]:
        if line.startswith(MARK):
            f, n, text = line[len(MARK):].split(' ', 2)
            cur = (int(n), text, [])
            out[f].append(cur)
        elif cur is not None:
            cur[2].append(line)
    return out


def join(core, units):
    """core lines + pending units -> full lines, in the order they stood."""
    after = {}
    for n, text, lines in units:
        i = n
        if not (0 <= i - 1 < len(core) and core[i - 1] == text) and n > 0:
            near = [j + 1 for j, l in enumerate(core) if l == text]
            if not near:
                sys.exit(f'anchor not found: {text!r}')
            i = min(near, key=lambda j: abs(j - n))
        after.setdefault(i, []).extend(lines)
    full = list(after.get(0, []))
    for i, l in enumerate(core, 1):
        full.append(l)
        full.extend(after.get(i, []))
    return full


class Lines:
    """Bracket depth at the start of each line, ignoring strings and comments."""

    def __init__(self, lines):
        self.lines = lines
        self.code = []
        self.depth = []
        self.inner = []
        stack = []
        in_block = False
        for line in lines:
            self.depth.append(len(stack))
            self.inner.append(stack[-1] if stack else '{')
            out = []
            i, n = 0, len(line)
            in_str = False
            while i < n:
                c = line[i]
                if in_block:
                    if line.startswith('*/', i):
                        in_block = False
                        i += 2
                        continue
                    i += 1
                    continue
                if in_str:
                    if c == '\\':
                        i += 2
                        continue
                    if c == '"':
                        in_str = False
                    i += 1
                    continue
                if line.startswith('//', i):
                    break
                if line.startswith('/*', i):
                    in_block = True
                    i += 2
                    continue
                if c == '"':
                    in_str = True
                    out.append('""')
                    i += 1
                    continue
                m = re.match(r"'(\\.|[^'\\])'", line[i:])
                if m:
                    i += m.end()
                    continue
                if c in '({[':
                    stack.append(c)
                elif c in ')}]':
                    if stack:
                        stack.pop()
                out.append(c)
                i += 1
            self.code.append(''.join(out).strip())
        self.end_depth = self.depth[1:] + [len(stack)]

    def continues(self, i):
        """Whether line i continues the statement of the code line before it."""
        c = self.code[i]
        if re.match(r'^(\.|\?\.|\?:|&&|\|\||as\b|else\b(?!\s*->)|catch\b|finally\b|\)|\]|->|:|=[^=])', c):
            return True
        j = i - 1
        while j >= 0 and not self.code[j]:
            j -= 1
        if j < 0:
            return False
        p = self.code[j]
        return bool(re.search(r'(=|\(|,|\.|\+|-|\*|&&|\|\||\?:|:)$', p)) and not p.endswith('->')

    def units(self):
        """(start, end, depth) of every statement or declaration, comments above it included."""
        res = []
        n = len(self.lines)
        for s in range(n):
            if not self.code[s] or self.inner[s] != '{' or self.code[s].startswith('}'):
                continue
            if self.continues(s):
                continue
            d = self.depth[s]
            e = s
            while e + 1 < n and (self.depth[e + 1] > d or (self.code[e + 1] and self.depth[e + 1] == d
                                                             and self.continues(e + 1))):
                e += 1
            b = s
            while b - 1 >= 0 and not self.code[b - 1] and self.lines[b - 1].strip() and self.depth[b - 1] == d:
                b -= 1
            res.append((b, e, d))
        return res


PROTECTED = re.compile(r'^\s*((private |internal |public |open |abstract |inner |data )*(class|object|interface)\b|'
                       r'companion object|init \{|override fun `get`|val result: Any|when \(id\)|\}|package )')


def unit_of(lines, units, i):
    best = None
    for u in units:
        if u[0] <= i <= u[1] and (best is None or u[2] > best[2] or (u[2] == best[2] and u[0] > best[0])):
            best = u
    # a failing `when` branch goes whole: without its value the branch would give Unit
    branches = [u for u in units if u[0] <= i <= u[1] and any(
        re.match(r'^\s*\d+ ->', lines[k]) for k in range(u[0], u[1] + 1) if not lines[k].strip().startswith(('/', '*')))]
    branches = [u for u in branches if re.match(r'^\s*\d+ ->', next(
        lines[k] for k in range(u[0], u[1] + 1) if not lines[k].strip().startswith(('/', '*'))))]
    if branches:
        best = max(branches, key=lambda u: u[2])
    if best is None:
        sys.exit(f'no member holds line {i + 1}: {lines[i]!r}')
    first = next(k for k in range(best[0], best[1] + 1) if not lines[k].strip().startswith(('/', '*')))
    if PROTECTED.match(lines[first]):
        print(f'line {i + 1} fails inside {lines[first].strip()!r}')
        return range(0)
    return range(best[0], best[1] + 1)


def in_build(fqn):
    p = fqn.replace('.', '/')
    excluded = set(l.strip() for l in open(LIST))
    return any(os.path.exists(SRC_DIR + p + ext) and p + ext not in excluded for ext in ('.kt', '.java'))


def injector_lines(full):
    """Lines of the Java interfaces naming a _GeneratedInjector whose source is out of the build."""
    imports = {}
    for l in full:
        m = re.match(r'import ([\w.]+\.(\w+_GeneratedInjector));', l)
        if m:
            imports[m.group(2)] = m.group(1)
    out = set()
    for i, l in enumerate(full):
        m = re.match(r'^\s*(?:import [\w.]+\.)?(\w+_GeneratedInjector)[;,]\s*$', l)
        if m:
            name = m.group(1)
            if not in_build(imports.get(name, 'com.dravelin.photoleap.' + name)):
                out.add(i)
    return out


def unbuilt(full, out):
    """Lines that hand out a binding whose `when` branch is out: the provider field, its assignment.

    A SwitchingProvider whose branch is out would throw when asked, so what holds it goes out too, and
    the compiler then finds every use of it.
    """
    vm = next(i for i, l in enumerate(full) if re.match(r'^\s*class ViewModelCImpl\(', l))
    gone = {(i >= vm, m.group(1)) for i in out if (m := re.match(r'^\s*(\d+) ->', full[i]))}
    kept = [i for i in range(len(full)) if i not in out]
    lines = [full[i] for i in kept]
    units = Lines(lines).units()
    extra = set()
    for k, l in enumerate(lines):
        m = re.search(r'^\s*(?:this\.)?(\w+) = .*SwitchingProvider\((?:singletonCImpl, )?this, (\d+)\)', l)
        if m and (kept[k] >= vm, m.group(2)) in gone:
            extra.update(kept[j] for j in unit_of(lines, units, k))
            for j, d in enumerate(lines):
                if re.match(r'^\s*lateinit var ' + m.group(1) + r':', d) and (kept[j] >= vm) == (kept[k] >= vm):
                    extra.update(kept[x] for x in unit_of(lines, units, j))
    return extra


def build():
    opts = os.environ.get('MAVEN_OPTS', '')
    env = dict(os.environ, MAVEN_OPTS=opts if '-Xmx' in opts else '-Xmx5g -Xss16m -XX:+UseParallelGC')
    p = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=TOP, env=env, capture_output=True, text=True)
    open(os.path.join(TOP, 'app/target/component-last.log'), 'w').write(p.stdout)
    errors = {f: set() for f in FILES}
    other = set()
    for line in p.stdout.splitlines():
        m = KT.match(line) or JAVA.match(line)
        if m:
            if m.group(1) in errors:
                errors[m.group(1)].add(int(m.group(2)) - 1)
            else:
                other.add(m.group(1))
    return p.returncode, errors, other


def set_listed(files, listed):
    entries = [l.strip() for l in open(LIST) if l.strip() and l.strip() not in files]
    open(LIST, 'w').write('\n'.join(sorted(set(entries + (files if listed else [])))) + '\n')


def main():
    set_listed(COMPANIONS, False)
    pending = read_pending()
    full, out = {}, {}
    for f in FILES:
        core = open(SRC_DIR + f).read().split('\n')
        full[f] = join(core, pending[f])
        out[f] = set()
    out[FILES[1]] = injector_lines(full[FILES[1]])

    def write():
        text = HEADER
        for f in FILES:
            core, kept = [], 0
            units = []
            for i, l in enumerate(full[f]):
                if i in out[f]:
                    if units and units[-1][0] == kept and units[-1][3] == i - 1:
                        units[-1][2].append(l)
                        units[-1][3] = i
                    else:
                        units.append([kept, core[-1] if core else '', [l], i])
                else:
                    core.append(l)
                    kept += 1
            open(SRC_DIR + f, 'w').write('\n'.join(core))
            for n, anchor, lines, _ in units:
                text += f'{MARK}{f} {n} {anchor}\n' + ''.join(l + '\n' for l in lines)
        open(PENDING, 'w').write(text)

    for round in range(1, 60):
        while more := unbuilt(full[FILES[0]], out[FILES[0]]) - out[FILES[0]]:
            out[FILES[0]] |= more
        write()
        code, errors, other = build()
        print(f'round {round}: exit {code}, errors ' + ', '.join(f'{os.path.basename(f)} {len(e)}' for f, e in errors.items()), flush=True)
        if code == 0:
            return 0
        if not any(errors.values()) and other and other <= set(COMPANIONS):
            set_listed(sorted(other), True)
            continue
        if not any(errors.values()):
            print('the build fails outside the component: ' + ' '.join(sorted(other)) + ' (app/target/component-last.log)')
            return 1
        for f in FILES:
            if not errors[f]:
                continue
            kept = [i for i in range(len(full[f])) if i not in out[f]]
            lines = [full[f][i] for i in kept]
            units = Lines(lines).units()
            moved = 0
            for e in errors[f]:
                for k in unit_of(lines, units, e):
                    out[f].add(kept[k])
                    moved += 1
            if not moved:
                print('only the lines above fail: mend them by hand')
                return 1
    return 1


if __name__ == '__main__':
    sys.exit(main())
